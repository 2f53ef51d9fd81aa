/*
 * Shows the entry login screen: a logo, a green sign-in button, and an agreement row with a
 * checkbox and two links. The checkbox writes one remembered boolean that the button reads on each
 * click. Navigation to "Login" happens only after the box is ticked; otherwise a short toast asks
 * the user to agree, shown through the Context.toast extension at the end. Every route here is a
 * plain string that must match a destination registered on the supplied NavHostController.
 */
package com.welvatra.guagua

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

@Composable
fun LoginWeixin(navController: NavHostController) {
    // Held with remember only, so it starts unchecked each time this screen enters composition
    // anew.
    val checkedState = remember { mutableStateOf(false) } // 协议勾选控制
    // LocalContext can only be read during composition, so it is captured here for the click
    // lambda to use later.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weights split the column height left after the fixed 20dp spacer in the ratio 1 :
        // 0.8 : 0.3. The logo box gets 1/2.1, about 48%, the button box about 38%, and the
        // agreement row about 14%.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            contentAlignment = Alignment.BottomCenter
        ) {
            Image(
                painterResource(R.drawable.logonew), // 加载图片
                contentDescription = null,
                modifier = Modifier.size(260.dp)
            )
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(0.8f)
                .padding(horizontal = 20.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The colour is ARGB with alpha ff, so it is fully opaque; the same value is reused
            // for the checkmark so the button and the tick match.
            Button(
                onClick = {
                    // 未勾选协议时只提示，不进入下一页
                    if (checkedState.value) {
                        navController.navigate("Login")
                    } else {
                        context.toast("请阅读并同意《服务协议》和《隐私条款》")
                    }

                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xff2CBB00)
                ),
            ) {
                Icon(
                    painterResource(id = R.mipmap.wx_login),
                    contentDescription = null,
                    Modifier.size(30.dp)
                )
                Spacer(modifier = Modifier.width(10.dp))
                // Button content is laid out in a row scope, which is passed on here; it sits
                // after the icon and the 10dp gap.
                ComposableSingletonsLoginWeixinKt.wechatLoginContent(this)
            }

        }
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            modifier = Modifier
                .fillMaxSize()
                .weight(0.3f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Checked and unchecked both use gray for the box, so the state shows mainly through
            // the green checkmark.
            Checkbox(
                checked = checkedState.value,
                onCheckedChange = { checkedState.value = it },
                modifier = Modifier.height(20.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = Color.Gray,
                    uncheckedColor = Color.Gray,
                    checkmarkColor = Color(0xff2CBB00),
                    disabledIndeterminateColor = Color.Yellow,
                )
            )
            Text(text = "已阅读并同意", fontSize = 15.sp)
            // Only the bracketed titles are clickable, and each opens its own route; the plain
            // text around them does nothing on tap.
            Text(text = "《服务协议》", fontSize = 15.sp, modifier = Modifier.clickable { navController.navigate("YongHuXieYi") })
            Text(text = "和", fontSize = 15.sp)
            Text(text = "《隐私政策》", fontSize = 15.sp, modifier = Modifier.clickable { navController.navigate("YiSiZhengCe") })
        }
    }
}

/**
 * Shows a short-duration toast on this context; the one caller here runs it from a button click on
 * the main thread.
 */
fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
