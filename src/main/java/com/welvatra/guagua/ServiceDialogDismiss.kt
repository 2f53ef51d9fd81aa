package com.welvatra.guagua

import androidx.compose.runtime.MutableState

/**
 * Hides the 联系客服 dialog by clearing the shared visibility flag it holds.
 */
internal class ServiceDialogDismiss(
    private val showServiceDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Writing false triggers recomposition of readers, removing the dialog.
        showServiceDialog.value = false
    }
}
