/*
 * Supplies the top bar's navigation icon: a back arrow that pops the back stack on the
 * goods-detail and order routes, and nothing elsewhere.
 */
package com.welvatra.guagua

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class TopBarNavIcon(private val currentRoute:String,private val navController: NavHostController):@Composable () -> Unit {
    @Composable
    override fun invoke() {
        // 根据当前路由决定是否显示返回按钮
        when (currentRoute) {
            "GoodsDetail/{id}", "ConOrder/{ordernumber}" -> {// 在详情页等 显示返回按钮
                // Matching compares whole strings, so currentRoute must be the template, such as
                // "GoodsDetail/{id}", not a filled path; only the inner button pops.
                IconButton(
                    onClick = {},
                ) {
                    IconButton(
                        onClick = {
                            // 处理返回按钮的点击事件
                            navController.popBackStack() // 返回到上一个页面
                        },
                        content = { Icon(Icons.Filled.ArrowBack, contentDescription = "Back") }
                    )
                }
            }
            // 其他路由不显示返回按钮
            else -> {}
        }
    }

}
