package com.welvatra.guagua

import androidx.compose.runtime.MutableState

/**
 * Hides the 用户协议 dialog by clearing the shared visibility flag it holds.
 */
internal class AgreementDialogDismiss(
    private val showAgreementDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Writing false triggers recomposition of readers, removing the dialog.
        showAgreementDialog.value = false
    }
}
