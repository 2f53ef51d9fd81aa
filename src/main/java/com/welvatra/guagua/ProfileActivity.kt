/*
 * Hosts a screen as its own activity: on creation it sets up system bar insets for the window,
 * then shows Setting inside a Scaffold with the shared bottom bar.
 */
package com.welvatra.guagua

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.ui.unit.dp
import com.welvatra.guagua.common.CommonBottomBar
import com.welvatra.guagua.tools.initWindowInsets

class ProfileActivity : ComponentActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent {
      // 按当前窗口初始化系统栏（如状态栏、导航栏）的 insets
      initWindowInsets(
        true,
        window
      )
      Scaffold(
        bottomBar = {
          //底栏显示什么, 3 为当前页的下标
          CommonBottomBar(3, this)
        },
        contentWindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
      ) { it ->

        Setting(this, it)
      }
    }
  }
}
