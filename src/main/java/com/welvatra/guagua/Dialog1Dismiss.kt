package com.welvatra.guagua

import androidx.compose.runtime.MutableState

/**
 * Hides dialog 1 by clearing the shared visibility flag it holds.
 */
internal class Dialog1Dismiss(
    private val showDialog1: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Writing false triggers recomposition of readers, removing the dialog.
        showDialog1.value = false
    }
}
