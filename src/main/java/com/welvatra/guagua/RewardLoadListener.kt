/*
 * Shows a rewarded video ad on TaskActivity and turns its callbacks into app actions. When the ad
 * is cached, it is stored in the shared ObjectRef, shown on the activity and given an interaction
 * listener; the other load callbacks only print. A finished video posts ContinueEvent(true) on Bus
 * and brings EntryActivity forward, while a verified reward calls MxAdd off the main thread and
 * toasts on success.
 */
package com.welvatra.guagua

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.welvatra.guagua.api.MxAdd
import com.welvatra.guagua.bus.Bus
import com.welvatra.guagua.bus.event.ContinueEvent

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ttRewardVideoAd is an ObjectRef so the caller that created it can read the ad this listener
 * receives; only the cached callback writes it.
 */
class RewardLoadListener(private val ttRewardVideoAd:Ref.ObjectRef<TTRewardVideoAd?>,private val activity: TaskActivity):TTAdNative.RewardVideoAdListener{
    override fun onError(code: Int, message: String?) {
        println("++++++++++++++++++++onError")
    }

    /**
     * Loading alone neither stores nor shows the ad; display waits for the cached callback below.
     */
    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        println("++++++++++++++++++++onRewardVideoAdLoad$ad")
    }

    override fun onRewardVideoCached() {
        println("++++++++++++++++++++onRewardVideoCached")
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        println("++++++++++++++++++++onRewardVideoCached$ad")
        ttRewardVideoAd.element = ad
        // The ad is shown as soon as it is cached, and the interaction listener is attached right
        // after this call.
        ttRewardVideoAd.element?.showRewardVideoAd(activity)
        ttRewardVideoAd.element?.setRewardAdInteractionListener(object:TTRewardVideoAd.RewardAdInteractionListener{
            override fun onAdShow() {
                println("++++++++++++onAdShow广告展示")
            }

            override fun onAdVideoBarClick() {
                println("++++++++++++onAdVideoBarClick")
            }

            override fun onAdClose() {
                println("++++++++++++onAdClose")
            }

            override fun onVideoComplete() {
                println("++++++++++++onVideoComplete")
                // The event goes out before EntryActivity starts; FLAG_ACTIVITY_REORDER_TO_FRONT
                // moves an existing EntryActivity in the task to the top instead of creating
                // another.
                Bus.getInstance().sendEvent(ContinueEvent(true))
                val intent = Intent(activity, EntryActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                activity.startActivity(intent)
            }

            override fun onVideoError() {
                println("++++++++++++onVideoError")
            }

            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String,
                errorCode: Int,
                errorMsg: String
            ) {
                println("++++++++++++onRewardVerify")
                // Unverified rewards are ignored.
                if (rewardVerify){
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            // MxAdd runs on the IO dispatcher and its status returns to Main,
                            // where the Toast is made; any exception is only logged under the tag
                            // "wechat".
                            val status = withContext(Dispatchers.IO) {
                                MxAdd(rewardName, rewardAmount, "+", "观看广告")
                            }
                            if (status == 0) Toast.makeText(activity,"广告奖励已领取",Toast.LENGTH_LONG).show()

                        } catch (e: Exception) {
                            Log.d("wechat", e.toString())
                        }
                    }
                }

            }

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
                println("++++++++++++onRewardArrived")
            }

            override fun onSkippedVideo() {
                println("++++++++++++onSkippedVideo")
            }

        })
    }



}
