/*
 * Renders a goods detail block inside a lazy list item: a full-width main picture, then a padded
 * column with price, name and a stock and weight line, then a full-width info picture. Every part
 * reads from the same MutableState<Goods?>, so when the caller replaces its value, Compose
 * recomposes the whole block together. Each image URL joins picURL, "/static/pics/" and a file
 * name field.
 */
package com.welvatra.guagua

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.welvatra.guagua.api.Goods
import com.welvatra.guagua.api.picURL

@Composable
fun LazyItemScope.GoodsItemContent(goodsData: MutableState<Goods?>) {
    AsyncImage(
        model =  picURL + "/static/pics/" + goodsData.value?.goods_pic,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth)

    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // The price is shown in red with the 金币 coin suffix right after the number, so goods_price
        // 30 gives "30金币".
        Text(
            text = "${goodsData.value?.goods_price}金币",
            color = Color.Red,
            style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(15.dp))
        Text(
            text = "${goodsData.value?.goods_name}",
            style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(10.dp))
        // Stock and spec are joined with no space, so stock 5 and spec 件 give "库存:5件", followed by
        // the weight in kilograms.
        Text(
            text = "库存:${goodsData.value?.goods_stock}${goodsData.value?.goods_spec} 重量:${goodsData.value?.goods_weight}千克",
            color = Color.LightGray,
            fontSize = 14.sp)
    }

    // This second image uses goods_info as the file name, placing the detail picture below the
    // text.
    AsyncImage(
        model =  picURL + "/static/pics/" + goodsData.value?.goods_info,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth)
}
