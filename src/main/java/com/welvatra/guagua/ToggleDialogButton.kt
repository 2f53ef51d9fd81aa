/*
 * Renders the compact orange 刷刷 button. Each tap flips showDialog, so the same button both opens
 * and closes the dialog, the same as ToggleDialogClick does.
 */
package com.welvatra.guagua

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class ToggleDialogButton(
    private val showDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The 1.dp minimum sizes stop Material's larger default minimum from applying, so the 10
        // by 5 dp content padding and the text set the button's size.
        Button(
            onClick = { showDialog.value = !showDialog.value },
            modifier = Modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFFFF9800),
                contentColor = Color.White
            ),
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 5.dp)
        ) {
            Text("刷刷")
        }
    }
}
