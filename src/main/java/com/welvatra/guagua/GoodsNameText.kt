/*
 * Shows the order's goods name at 18sp; toString turns a missing order or name into "null".
 */
package com.welvatra.guagua

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

import com.welvatra.guagua.api.Orders

/**
 * 货品名称
 */
@Composable
fun GoodsNameText(orderData: MutableState<Orders?>) {
    Text(
        text = orderData.value?.goods_name.toString(),
        fontSize = 18.sp
    )
}
