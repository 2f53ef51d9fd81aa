package com.welvatra.guagua

import androidx.compose.runtime.MutableState

/**
 * Hides dialog 3 by clearing the shared visibility flag it holds.
 */
internal class Dialog3Dismiss(
    private val showDialog3: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Writing false triggers recomposition of readers, removing the dialog.
        showDialog3.value = false
    }
}
