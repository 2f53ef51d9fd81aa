/*
 * Keeps one RowScope lambda in a singleton object that draws the WeChat icon followed by its
 * label, the same drawing as wechatLoginContent in ComposableSingletonsLoginKt.
 */
package com.welvatra.guagua

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Content of the WeChat login button
object ComposableSingletonsLoginWeixinKt {

    /**
     * The 5dp end padding is carved out of the 30dp size, leaving roughly 25dp of width for the
     * icon.
     */
    internal val wechatLoginContent: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.wechat),
            contentDescription = null,
            modifier = Modifier.size(30.dp).padding(end = 5.dp)
        )
        Text("微信登录", fontSize = 18.sp)
    }
}
