/*
 * Hosts the order screens. onCreate sets up a Scaffold whose top bar, bottom bar and body come
 * from helper builders, with a NavHost that starts on the order list. The current route is read
 * from the back stack as state, so the top bar recomposes on each navigation. The list's pay
 * button leads to the confirm-order route, which carries the order number in its path.
 */
package com.welvatra.guagua

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.welvatra.guagua.tools.initWindowInsets

// 订单页: the order list ("Order") and the confirm-order route
class OrderActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Passing true keeps content inside the system bars, which is why the Scaffold below
            // is given zero insets to add.
            initWindowInsets(true, window)
            val navController = rememberNavController()
            // Null until the NavHost has put its first destination on the back stack.
            val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
            Scaffold(
                topBar = { OnCreateTopBarContent(currentRoute, this, navController)() },
                bottomBar = { OnCreateBottomBarContent(this)() },
                contentWindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp),
                content = { OnCreateNavigationContent(this, navController)(it) }
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TopBar(currentRoute: String, navController: NavHostController) {
        CenterAlignedTopAppBar(
            title = { TopBarTitle(currentRoute) },
            navigationIcon = { TopBarContent(currentRoute, navController)() },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color(0xFFE0392E))
        )
    }

    @Composable
    fun Navigation(innerPadding: PaddingValues, navController: NavHostController) {
        // The start route must match one of the composable routes declared below it.
        NavHost(navController = navController, startDestination = "Order", modifier = Modifier.padding(innerPadding)) {
            composable("Order") { Order(navController) }
            // A path of "ConOrder/A1" matches here with ordernumber "A1", read as a string; the
            // order card builds that path from the order's number.
            composable("ConOrder/{ordernumber}", arguments = listOf(navArgument("ordernumber") { type = NavType.StringType })) {
                conOrderRoute(this@OrderActivity, navController)
            }
        }
    }
}
