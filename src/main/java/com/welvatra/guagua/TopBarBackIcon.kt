/*
 * An icon button drawing the shared backArrowIcon that pops one destination off the nav back stack
 * when tapped.
 */
package com.welvatra.guagua

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun TopBarBackIcon(navController: NavHostController) {
    IconButton(onClick = {
        navController.popBackStack()
    }, content = backArrowIcon)
}
