/*
 * Two price labels: one for an order, and one for a goods item shown in red with a coin suffix.
 */
package com.welvatra.guagua

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import com.welvatra.guagua.api.Goods
import com.welvatra.guagua.api.Orders

/**
 * 货品价格
 */
@Composable
fun GoodsPriceText(orderData: MutableState<Orders?>) {
    Text(
        text = orderData.value?.goods_price.toString(),
        fontSize = 15.sp
    )
}

/**
 * Both overloads erase to one JVM signature taking MutableState, so this one needs its own JVM
 * name.
 */
@JvmName("GoodsPriceTextOfGoods")
@Composable
fun GoodsPriceText(goodsData: MutableState<Goods?>) {
    Text(
        text = "${goodsData.value?.goods_price}金币",
        color = Color.Red,
        fontSize = 18.sp)
}
