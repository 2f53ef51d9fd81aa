package com.welvatra.guagua

import com.bytedance.sdk.openadsdk.TTAdSdk
import org.junit.Assert.assertTrue
import org.junit.Test

class AdFailTest : AppTest() {
    @Test
    fun failedSplashLoadGoesHome() {
        // the ad SDK as before any setup: its loads fail
        TTAdSdk::class.java.getDeclaredField("config").apply { isAccessible = true }.set(null, null)
        assertTrue(AppDriver().launch(SplashActivity::class.java).top is EntryActivity)
    }
}
