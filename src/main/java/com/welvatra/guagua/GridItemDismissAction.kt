/*
 * Closes the shared dialog by setting its flag to false, whatever its current state.
 */
package com.welvatra.guagua

import androidx.compose.runtime.MutableState

class GridItemDismissAction(private val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
