/*
 * Renders the activity's TopBar for the current route, and renders nothing while the route is
 * still null.
 */
package com.welvatra.guagua

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun OnCreateContent(
    currentRoute: String?,
    activity: EntryActivity,
    navController: NavHostController
) {
    currentRoute?.let { activity.TopBar(it,navController) }

}
