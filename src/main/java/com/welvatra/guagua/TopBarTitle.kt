/*
 * Picks the top bar title from the route pattern, with one title each for GoodsDetail/{id} and
 * ConOrder/{ordernumber} and a default title for every other route, including null. All titles are
 * white 18sp text.
 */
package com.welvatra.guagua

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

@Composable
fun TopBarTitle(currentRoute: String?) {
    when (currentRoute) {
        "GoodsDetail/{id}" -> Text("详情", color = Color.White, fontSize = 18.sp)
        "ConOrder/{ordernumber}" -> Text("确认订单", color = Color.White, fontSize = 18.sp)
        else -> Text("乐享呱呱", color = Color.White, fontSize = 18.sp)
    }
}
