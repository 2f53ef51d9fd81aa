/*
 * Exposes the activity's Navigation composable as a function object that takes padding values;
 * invoking it forwards that padding together with the stored NavHostController.
 */
package com.welvatra.guagua

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class OnCreateNavigationContent(
    val activity : OrderActivity,
    val navController: NavHostController
): @Composable (PaddingValues) -> Unit{
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        return activity.Navigation(paddingValues, navController)
    }

}
