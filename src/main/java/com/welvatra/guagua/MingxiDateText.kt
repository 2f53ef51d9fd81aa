/*
 * Composable that shows one Mingxi entry's adddate, converted with toString, as light gray text.
 */
package com.welvatra.guagua

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.welvatra.guagua.api.Mingxi

internal class MingxiDateText(
    private val item: Mingxi
) {
    @Composable
    operator fun invoke() {
        Text(text = item.adddate.toString(), color = Color.LightGray)
    }
}
