/*
 * Callback that shows a dialog by setting the shared showDialog state to true.
 */
package com.welvatra.guagua

import androidx.compose.runtime.MutableState

internal class OpenDialogAction(private val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialog.value = true
    }
}
