/*
 * Callback that hides a dialog by setting the shared showDialog state to false.
 */
package com.welvatra.guagua

import androidx.compose.runtime.MutableState

internal class CloseDialogAction(private val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
