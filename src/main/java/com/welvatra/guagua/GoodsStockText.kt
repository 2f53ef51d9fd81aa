package com.welvatra.guagua

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.welvatra.guagua.api.Goods

@Composable
fun GoodsStockText(goodsData: MutableState<Goods?>) {
    // Only goods_spec comes from goodsData, and while it is null the text ends in null.
    Text(
        text = "库存：100${goodsData.value?.goods_spec}",
        color = Color.LightGray)
}
