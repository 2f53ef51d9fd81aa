/*
 * Shows the activity's TopBar for the current route, except when the route is null or "Money".
 */
package com.welvatra.guagua

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class TopBarHost(private val currentRoute:String?,private val activity:TaskActivity,private val navController: NavHostController):@Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The null check lets currentRoute reach TopBar as a non-null String.
        if (currentRoute!=null){
            if (currentRoute != "Money"){
                activity.TopBar(currentRoute = currentRoute, navController = navController)
            }
        }
    }

}
