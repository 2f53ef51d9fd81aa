package com.welvatra.guagua

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Builds a click handler that hides the sheet in the given scope
val hideSheetAction: (CoroutineScope, ModalBottomSheetState) -> () -> Unit = { scope, sheetState ->
    {
        // Launch is needed because a plain click handler cannot call the suspending hide directly.
        scope.launch {
            hideBottomSheet(sheetState)
        }
    }
}
