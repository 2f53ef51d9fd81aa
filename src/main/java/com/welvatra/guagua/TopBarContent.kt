package com.welvatra.guagua

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

// Shows the icon button only on the goods detail and order confirmation
// routes; a null route is treated like "Order" and shows nothing.
class TopBarContent(
    val currentRoute: String?,
    val navController: NavHostController

) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Routes are matched literally as patterns, placeholders included, so renaming a
        // destination route makes that branch silently show nothing.
        when (currentRoute ?: "Order") {
            "GoodsDetail/{id}" ->  IconButton(onClick = NoOpAction) {
                TopBarBackIcon(navController)
            }
            "ConOrder/{ordernumber}" ->  IconButton(onClick = NoOpAction) {
                TopBarBackIcon(navController)
            }
            else -> {}
        }
    }
}
