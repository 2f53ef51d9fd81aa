/*
 * Composable that shows one Mingxi entry's title as plain, unstyled text.
 */
package com.welvatra.guagua

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.welvatra.guagua.api.Mingxi

internal class MingxiTitleText(
    private val item: Mingxi
) {
    @Composable
    operator fun invoke() {
        Text(text = item.title)
    }
}
