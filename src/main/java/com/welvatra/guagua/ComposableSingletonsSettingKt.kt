package com.welvatra.guagua

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Composable lambdas of the Setting screen's rows
object ComposableSingletonsSettingKt {
    // Heading of the coin records
    internal val mingxiHeading: @Composable LazyItemScope.() -> Unit = {
        Text(text = "金币明细", fontSize = 16.sp, modifier = Modifier.padding(15.dp))
    }

    // Closing line under the records
    internal val mingxiFooter: @Composable LazyItemScope.() -> Unit = {
        Text(text = "看广告、签到得金币，金币可兑换商品", color = Color.LightGray, fontSize = 13.sp, modifier = Modifier.padding(15.dp))
    }
}
