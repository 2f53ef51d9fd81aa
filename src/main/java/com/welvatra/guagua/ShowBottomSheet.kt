/*
 * Opens the modal bottom sheet; because it suspends, callers launch it in a coroutine.
 */
package com.welvatra.guagua

import androidx.compose.material.ModalBottomSheetState

suspend fun showBottomSheet(state: ModalBottomSheetState) {
    state.show()
}
