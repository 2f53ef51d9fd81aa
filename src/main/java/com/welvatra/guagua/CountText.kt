/*
 * Shows the order's item count in gray as "X n"; with no order loaded it reads "X null".
 */
package com.welvatra.guagua

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.welvatra.guagua.api.Orders

/**
 * 种类数量
 */
@Composable
fun CountText(orderData: MutableState<Orders?>) {
    Text(
        text = "X " + orderData.value?.count,
        color = Color.LightGray
    )
}
