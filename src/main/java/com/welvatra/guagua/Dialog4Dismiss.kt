package com.welvatra.guagua

import androidx.compose.runtime.MutableState

/**
 * Hides dialog 4 by clearing the shared visibility flag it holds.
 */
internal class Dialog4Dismiss(
    private val showDialog4: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Writing false triggers recomposition of readers, removing the dialog.
        showDialog4.value = false
    }
}
