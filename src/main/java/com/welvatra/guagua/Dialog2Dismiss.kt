package com.welvatra.guagua

import androidx.compose.runtime.MutableState

/**
 * Hides dialog 2 by clearing the shared visibility flag it holds.
 */
internal class Dialog2Dismiss(
    private val showDialog2: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Writing false triggers recomposition of readers, removing the dialog.
        showDialog2.value = false
    }
}
