package com.welvatra.guagua

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import com.welvatra.guagua.api.MxAdd
import com.welvatra.guagua.openadsdk.TTAdHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before setContent so composables can read this lateinit global, which throws if
        // read before assignment.
        sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // The ad SDK is set up once at the app's start, before any ad loads.
        TTAdHelper.init(this)
        TTAdHelper.start(this)
        setContent {
            Navigation(rememberNavController(), this@MainActivity)
        }
    }

    /**
     * Returns the current status, which is 0 until MxAdd finishes on the IO dispatcher. Writing
     * status then recomposes the caller with the new value.
     */
    @Composable
    fun Mx(rewardName: String, rewardAmount: Int): Int {
        val context = LocalContext.current // 获取当前上下文

        var status by remember { mutableStateOf(0) } // 用于存储新的余额

        // Runs once per reward, not on each recomposition; the call is cancelled if Mx leaves the
        // composition.
        LaunchedEffect(rewardName, rewardAmount) {
            // 在后台线程中执行
            withContext(Dispatchers.IO) {
                // 调用 MxAdd 函数，并获取返回的新余额
                status = MxAdd(rewardName, rewardAmount, "+", "\u89c2\u770b\u5e7f\u544a")
            }
        }
        return status
    }


}
