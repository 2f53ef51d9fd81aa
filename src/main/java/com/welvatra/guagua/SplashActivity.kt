/*
 * Shows a full-screen splash ad, then opens EntryActivity. onCreate sets Compose content that
 * hosts whatever View is in mSplashView, then starts loading the ad. When the ad renders, its view
 * is stored in mSplashView, which recomposes SplashView and places that view in a FrameLayout. A
 * load or render failure, an ad close of type 1 or 2, or resuming after the activity was stopped
 * each lead to gotoMain, which starts EntryActivity without animation and finishes this activity.
 */
package com.welvatra.guagua

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.welvatra.guagua.ui.theme.GuaGuaTheme

class SplashActivity : ComponentActivity() {
    private lateinit var mTTAdNative: TTAdNative

    /**
     * Compose state read inside setContent, so assigning it recomposes and hands SplashView the
     * new view; it starts null, so the first frame is an empty FrameLayout.
     */
    var mSplashView by mutableStateOf<View?>(null)

    // Set once the activity has been stopped, so coming back goes straight to the main screen.
    private var mForceGoMain = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            GuaGuaTheme {
                SplashView(
                    view = mSplashView,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
        initAd()
    }

    @Composable
    fun SplashView(view: View?, modifier: Modifier = Modifier) {
        AndroidView(
            factory = { c ->
                val layout = FrameLayout(c)
                if (view != null) {
                    // The factory runs only once, so a view present at first composition is added
                    // here and later views arrive through update.
                    layout.addView(view)
                }
                layout
            },
            modifier = modifier,
            update = {
                if (view != null) {
                    // Removing first keeps one child and detaches the view if it is the same one,
                    // since addView throws when a view already has a parent.
                    it.removeAllViews()
                    it.addView(view)
                }
            },
        )
    }

    private fun initAd() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)

        val adParam = AdSlot.Builder()
            .setCodeId("YOUR_SPLASH_CODE_ID")
            .setImageAcceptedSize(
                resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels
            )
            .setExpressViewAcceptedSize(
                resources.displayMetrics.widthPixels / resources.displayMetrics.density + 0.5f,
                resources.displayMetrics.heightPixels / resources.displayMetrics.density + 0.5f
            )
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
        mTTAdNative.loadSplashAd(adParam, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess() {
                println("++++++++++++++++++++onSplashLoadSuccess")
            }

            override fun onSplashLoadFail(error: CSJAdError?) {
                println("++++++++++++++++++++onSplashLoadFail" + error?.msg)
                gotoMain()
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                println("++++++++++++++++++++onSplashRenderSuccess")
                // Only a non-null ad supplies a view and gets a close listener; the splash stays
                // empty otherwise.
                if (ad != null) {
                    mSplashView = ad.splashView
                }
                ad?.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                        println("---------------onSplashAdClose")
                        // Close types 1 and 2 continue to the main screen; type 3 only logs, and
                        // if the activity is then stopped, onResume later calls gotoMain through
                        // mForceGoMain.
                        when (closeType) {
                            1 -> {
                                println("---------------开屏广告点击跳过")
                                gotoMain()
                            }

                            2 -> {
                                println("---------------开屏广告点击倒计时结束")
                                gotoMain()
                            }

                            3 -> {
                                println("---------------点击跳转")
                            }
                        }
                    }

                    override fun onSplashAdShow(ad: CSJSplashAd?) {
                        println("--------------onSplashAdShow")
                    }

                    override fun onSplashAdClick(ad: CSJSplashAd?) {
                        println("-------------------onSplashAdClick")
                    }
                })
            }

            // A render failure skips the ad entirely, the same as a load failure.
            override fun onSplashRenderFail(ad: CSJSplashAd?, err: CSJAdError?) {
                gotoMain()
            }
        }, 3500)
    }

    override fun onResume() {
        // Checked before super.onResume, so a user returning after leaving for the ad is sent on
        // instead of seeing the splash again.
        if (mForceGoMain) {
            gotoMain()
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Set on every stop, so any later resume of this activity goes to the main screen.
        mForceGoMain = true
    }

    fun gotoMain() {
        // API 34 and later use overrideActivityTransition and older versions use
        // overridePendingTransition; the zero animation ids make both the open and the close
        // transitions instant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, 0, 0)
        } else {
            @Suppress("DEPRECATION") overridePendingTransition(0, 0)
        }
        startActivity(Intent(this, EntryActivity::class.java))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, 0)
        } else {
            @Suppress("DEPRECATION") overridePendingTransition(0, 0)
        }
        // Finishing removes the splash from the back stack, so pressing back in EntryActivity does
        // not return here.
        finish()
    }

}
