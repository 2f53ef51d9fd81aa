/*
 * Adapts TaskActivity.Navigation to a composable taking PaddingValues, so the scaffold's padding
 * and the stored NavHostController are passed straight through.
 */
package com.welvatra.guagua

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class NavigationContent(private val activity:TaskActivity,private val navController: NavHostController): @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        activity.Navigation(paddingValues = it, navController = navController)
    }
}
