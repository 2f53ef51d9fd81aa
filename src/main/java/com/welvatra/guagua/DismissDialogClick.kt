/*
 * A click callback that closes the dialog by setting showDialog to false.
 */
package com.welvatra.guagua

import androidx.compose.runtime.MutableState

internal class DismissDialogClick(
    private val showDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showDialog.value = false
    }
}
