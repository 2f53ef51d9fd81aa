package com.welvatra.guagua

import androidx.compose.runtime.MutableState

/**
 * Hides the 隐私政策 dialog by clearing the shared visibility flag it holds.
 */
internal class PrivacyDialogDismiss(
    private val showPrivacyDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Writing false triggers recomposition of readers, removing the dialog.
        showPrivacyDialog.value = false
    }
}
