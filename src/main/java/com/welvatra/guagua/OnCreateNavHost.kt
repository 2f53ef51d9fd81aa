/*
 * Passes the scaffold's inner padding and the nav controller straight to the activity's Navigation
 * composable, adding no logic of its own.
 */
package com.welvatra.guagua

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun OnCreateNavHost(innerPadding: PaddingValues,activity: EntryActivity,navController: NavHostController) {
    activity.Navigation(innerPadding = innerPadding,navController)
}
