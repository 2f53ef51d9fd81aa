package com.welvatra.guagua

import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

// Its own Robolectric sandbox (other qualifiers), where the ad SDK was never set up
@Config(qualifiers = "w401dp-h860dp")
class AdFailTest : AppTest() {
    @Test
    fun failedSplashLoadGoesHome() {
        assertTrue(AppDriver().launch(SplashActivity::class.java).top is EntryActivity)
    }
}
