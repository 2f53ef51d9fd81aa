/*
 * Holds the first screens of the launch flow. The logo waits one second, then opens SplashActivity
 * for a stored user or replaces itself with the guide. The guide links to the two agreement pages,
 * which share one layout whose back button pops the navigation stack.
 */
package com.welvatra.guagua

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.welvatra.guagua.common.ShareUtil
import kotlinx.coroutines.delay

// 闪屏图: the logo, then the ad splash for a stored user, else the guide
@Composable
fun SplashImage(navController: NavHostController) {
    val context = LocalContext.current
    // Keyed on Unit, so the wait and the choice run once while the logo stays in composition.
    LaunchedEffect(Unit) {
        delay(1000)
        // Only a missing username sends the user to the guide.
        if (ShareUtil.getString("username", context) != null) {
            context.startActivity(Intent(context, SplashActivity::class.java))
        } else {
            // Because popUpTo is inclusive, the logo itself is removed, so going back from the
            // guide does not return to it; the graph needs a SplashImage route for this.
            navController.navigate("ZhiYin") { popUpTo("SplashImage") { inclusive = true } }
        }
    }
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Image(painterResource(R.drawable.logonew), contentDescription = null, modifier = Modifier.size(200.dp))
        Text(stringResource(R.string.app_name), fontSize = 24.sp)
    }
}

// 选择指引: the agreement checkbox and the WeChat button
@Composable
fun ZhiYin(navController: NavHostController, activity: Activity) {
    LoginWeixin(navController)
}

// 用户协议
@Composable
fun YongHuXieYi(navController: NavHostController) {
    AgreementText(navController, "服务协议", "欢迎使用本应用。观看广告、每日签到可获得金币，金币可在兑换商城兑换商品；金币不可转让或提现为现金以外的用途。")
}

// 隐私政策
@Composable
fun YiSiZhengCe(navController: NavHostController) {
    AgreementText(navController, "隐私政策", "本应用仅保存您的用户名、密码、收货地址和金币明细，用于登录、兑换商品和发货，不会向第三方提供。")
}

@Composable
private fun AgreementText(navController: NavHostController, title: String, text: String) {
    Column(Modifier.fillMaxSize().padding(20.dp)) {
        // Returns to the screen that opened the page, such as the guide, whose links open both
        // pages.
        TextButton(onClick = { navController.popBackStack() }) { Text("返回") }
        Text(title, fontSize = 20.sp)
        Text(text, fontSize = 15.sp, modifier = Modifier.padding(top = 10.dp))
    }
}
