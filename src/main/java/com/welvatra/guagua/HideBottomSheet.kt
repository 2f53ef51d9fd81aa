/*
 * Hides the modal bottom sheet; because it suspends, it runs inside a coroutine.
 */
package com.welvatra.guagua

import androidx.compose.material.ModalBottomSheetState

suspend fun hideBottomSheet(state: ModalBottomSheetState) {
    state.hide()
}
