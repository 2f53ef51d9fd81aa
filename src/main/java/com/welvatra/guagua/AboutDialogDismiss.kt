package com.welvatra.guagua

import androidx.compose.runtime.MutableState

/**
 * Hides the 关于我们 dialog by clearing the shared visibility flag it holds.
 */
internal class AboutDialogDismiss(
    private val showAboutDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Writing false triggers recomposition of readers, removing the dialog.
        showAboutDialog.value = false
    }
}
