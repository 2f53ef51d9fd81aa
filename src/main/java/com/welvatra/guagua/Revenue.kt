/*
 * Composable that renders a single text label and takes a navigation controller.
 */
package com.welvatra.guagua

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun Revenue(navController: NavHostController) {
    Text("Revenue")
}
