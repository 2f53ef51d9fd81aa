/*
 * Builds the app's navigation graph: a NavHost bound to the given controller opens on
 * "SplashImage" and maps each route string to one screen composable. Screens receive the
 * controller so they can navigate between these routes, and some also receive the activity.
 */
package com.welvatra.guagua

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

// 所有页面的路由都放在这里面, 放到这里的都是可以在app里面进行跳转的组件
@Composable
fun Navigation(navController: NavHostController, LocalActivity: Activity) {
  // 导航对象（NavHostController），它会持有当前的路由信息，都是由NavHostController进行维护的
  NavHost(navController = navController, startDestination = "SplashImage") {
    composable("Login") {  // 登陆
      Login(navController, LocalActivity)
    }
    composable("Register") {  // 注册
      Register(navController, LocalActivity)
    }
    // This route must keep the exact spelling used as startDestination above, and any navigate
    // call must use these same strings.
    composable("SplashImage") {  // 闪屏图
      SplashImage(navController)
    }
    composable("ZhiYin") {  // 选择指引
      ZhiYin(navController, LocalActivity)
    }
    composable("YongHuXieYi") {  // 用户协议
      YongHuXieYi(navController)
    }
    composable("YiSiZhengCe") {  // 隐私政策
      YiSiZhengCe(navController)
    }
  }
}
