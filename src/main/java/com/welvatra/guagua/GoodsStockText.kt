package com.welvatra.guagua

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.welvatra.guagua.api.Goods

@Composable
fun GoodsStockText(goodsData: MutableState<Goods?>) {
    // Stock and spec come from goodsData; while it is null the text reads nullnull.
    Text(
        text = "库存：${goodsData.value?.goods_stock}${goodsData.value?.goods_spec}",
        color = Color.LightGray)
}
