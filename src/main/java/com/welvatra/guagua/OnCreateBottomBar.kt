/*
 * Shows CommonBottomBar, passing 0, on every route except GoodsDetail/{id}, which gets no bottom
 * bar.
 */
package com.welvatra.guagua

import androidx.compose.runtime.Composable
import com.welvatra.guagua.common.CommonBottomBar

@Composable
fun OnCreateBottomBar(currentRoute: String?,activity: EntryActivity) {
    if(currentRoute!="GoodsDetail/{id}") {
        CommonBottomBar(0,activity)
    }

}
