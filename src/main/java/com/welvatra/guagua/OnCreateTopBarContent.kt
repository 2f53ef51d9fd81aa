package com.welvatra.guagua

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class OnCreateTopBarContent(
    val currentRoute : String?,
    val activity : OrderActivity,
    val navController: NavHostController
): @Composable () -> Unit{
    @Composable
    override fun invoke() {
        // A null route is treated like "Order", which shows no top bar.
        val compareRoute = currentRoute?:"Order"
        // Only the exact "Order" route hides the bar; any other route, including unlisted ones,
        // gets activity.TopBar.
        when (compareRoute) {
            "Order" -> {}
            else -> { activity.TopBar(compareRoute, navController) }
        }
    }
}
