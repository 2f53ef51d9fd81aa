/*
 * Flips the shared dialog flag, so repeated calls open and close the dialog in turn.
 */
package com.welvatra.guagua

import androidx.compose.runtime.MutableState

class GridItemToggleAction(private val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialog.value = !showDialog.value
    }
}
