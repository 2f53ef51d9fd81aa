/*
 * Handles reward video ad callbacks for EntryActivity. Once an ad is cached, it stores the ad in
 * the shared holder, shows it, and attaches an interaction listener. When the video completes,
 * that listener posts ContinueEvent(true) on the Bus and brings EntryActivity back to the front. A
 * verified reward is credited through MxAdd on the IO dispatcher, and a toast appears when the
 * status is 0. The other callbacks only print a trace line.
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
 * The Ref holder comes from the creator, so after onRewardVideoCached it holds the same ad that is
 * shown here.
 */
class RewardVideoAdListener(private var ttRewardVideoAd: Ref.ObjectRef<TTRewardVideoAd?>, var activity: EntryActivity) : TTAdNative.RewardVideoAdListener {
    override fun onError(code: Int, message: String?) {
        println("++++++++++++++++++++onError")
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        println("++++++++++++++++++++onRewardVideoAdLoad$ad")
    }

    override fun onRewardVideoCached() {
        println("++++++++++++++++++++onRewardVideoCached")
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        println("++++++++++++++++++++onRewardVideoCached$ad")
        // A null ad leaves the holder null, and the safe calls below then skip showing the ad and
        // attaching the listener.
        ttRewardVideoAd.element = ad
        ttRewardVideoAd.element?.showRewardVideoAd(activity)
        ttRewardVideoAd.element?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {

            override fun onAdShow() {
                //广告展示
                println("++++++++++++onAdShow广告展示")
            }

            override fun onAdVideoBarClick() {
                println("++++++++++++onAdVideoBarClick")

            }

            override fun onAdClose() {
                //广告关闭
                println("++++++++++++onAdClose")
            }

            override fun onVideoComplete() {
                //视频播放完成
                println("++++++++++++onVideoComplete")
                // The event is sent before the activity is brought forward, so Bus subscribers see
                // it whether or not the activity switch happens.
                Bus.getInstance().sendEvent(ContinueEvent(true))
                // FLAG_ACTIVITY_REORDER_TO_FRONT moves an existing EntryActivity in the task to
                // the front instead of stacking a new copy.
                activity.startActivity(
                    Intent(activity, EntryActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                )


            }

            override fun onVideoError() {
                //视频错误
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
                // Nothing is credited unless rewardVerify is true; errorCode and errorMsg are not
                // read on either path.
                if(rewardVerify){
                    //发放奖励
                    CoroutineScope(Dispatchers.Main).launch {
                        try {

                            val status = withContext(Dispatchers.IO) {
                                // Adds rewardAmount under rewardName with "+" and reason 观看广告; a
                                // failure is only logged and shows no toast.
                                MxAdd(rewardName,rewardAmount,"+","观看广告")

                            }
                            // Shown once the server has credited the reward.
                            if (status == 0) Toast.makeText(activity, "广告奖励已领取", Toast.LENGTH_LONG).show()

                        }
                        catch (e:Exception){
                            // Exceptions thrown by MxAdd end up here and are logged under the tag
                            // "wechat"; no toast is shown.
                            Log.d("wechat",e.toString())

                        }
                    }

                }


            }

            override fun onRewardArrived(
                isRewardValid: Boolean,
                rewardType: Int,
                extraInfo: Bundle
            ) {
                println("++++++++++++onRewardArrived")

            }

            override fun onSkippedVideo() {
                //用户跳过了视频

                println("++++++++++++onSkippedVideo")

            }
        })
    }
}
