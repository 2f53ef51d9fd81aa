package com.welvatra.guagua

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.welvatra.guagua.api.Goods

@Composable
fun GoodsPriceText(goodsData: MutableState<Goods?>) {
    // Shows null金币 while goodsData is null, using a fixed 18.sp size.
    Text(
        text = "${goodsData.value?.goods_price}金币",
        color = Color.Red,
        fontSize = 18.sp)
}
