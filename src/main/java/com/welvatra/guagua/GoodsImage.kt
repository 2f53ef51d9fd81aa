/*
 * Loads the order's goods picture from the server's static pics folder into a 100dp square with
 * rounded corners.
 */
package com.welvatra.guagua

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.welvatra.guagua.api.Orders
import com.welvatra.guagua.api.picURL

/**
 * 货品图片
 */
@Composable
fun GoodsImage(orderData: MutableState<Orders?>) {
    // The URL is picURL + "/static/pics/" + goods_pic, so a null order or goods_pic ends the path
    // in "null"; FillWidth scales the image to the 100dp width.
    AsyncImage(
        model = picURL + "/static/pics/" + orderData.value?.goods_pic,
        contentDescription = null,
        modifier = Modifier
            .size(100.dp)
            .clip(RoundedCornerShape(16.dp)),
        contentScale = ContentScale.FillWidth
    )
}
