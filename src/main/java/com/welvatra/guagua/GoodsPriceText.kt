package com.welvatra.guagua

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

import com.welvatra.guagua.api.Orders

/**
 * 货品价格
 */
@Composable
fun GoodsPriceText(orderData: MutableState<Orders?>) {
    // toString turns a missing order or price into the text null.
    Text(
        text = getOrderData(orderData)?.goods_price.toString(),
        fontSize = 15.sp
    )
}
