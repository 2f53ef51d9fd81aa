/*
 * Shows the goods main picture as a 100dp square thumbnail with 16dp rounded corners, using the
 * same picURL path as the detail view. It reads from a shared MutableState, so it updates when the
 * goods value changes.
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
import com.welvatra.guagua.api.Goods
import com.welvatra.guagua.api.picURL

@Composable
fun GoodsPicThumb(goodsData: MutableState<Goods?>) {
    AsyncImage(
        model = picURL + "/static/pics/" + goodsData.value?.goods_pic,
        contentDescription = null,
        modifier = Modifier
            .size(100.dp)
            .clip(RoundedCornerShape(16.dp)),
        contentScale = ContentScale.FillWidth
    )
}
