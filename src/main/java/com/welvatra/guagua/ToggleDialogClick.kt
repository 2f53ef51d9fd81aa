/*
 * A click callback that flips showDialog, opening or closing the dialog.
 */
package com.welvatra.guagua

import androidx.compose.runtime.MutableState

internal class ToggleDialogClick(
    private val showDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showDialog.value = !showDialog.value
    }
}
