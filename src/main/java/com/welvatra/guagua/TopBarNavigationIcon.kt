/*
 * Shows a back button only on GoodsDetail/{id} and ConOrder/{ordernumber}; any other route,
 * including null, leaves the navigation slot empty.
 */
package com.welvatra.guagua

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun TopBarNavigationIcon(currentRoute: String?, navController: NavHostController) {
    when (currentRoute) {
        "GoodsDetail/{id}","ConOrder/{ordernumber}" -> {
            IconButton(onClick = {}) {
                TopBarBackIcon(navController)
            }
        }
    }
}
