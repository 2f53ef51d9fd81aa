/*
 * Sets up the ad SDK (TTAdSdk) and the short-drama SDK (DPSdk), then builds two draw-feed widgets
 * that it stores in the shared properties mIDPWidget and dpWidget. Calls must come in order: init,
 * then start. start waits for the ad SDK's success callback before it initialises DPSdk, and only
 * DPSdk's start callback builds both widgets and posts a DPStartEvent on Bus. set merges extra ad
 * settings into a JSON array kept in MMKV under "TTAdConfig" and pushes the result to the ad SDK.
 * The first widget's playback and ad callbacks post ContinueEvent(true or false), so other code
 * can track whether content is playing.
 */
package com.welvatra.guagua.openadsdk

import android.app.Activity
import android.util.Log
import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.JSONObject
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.welvatra.guagua.mIDPWidget
import com.welvatra.guagua.bus.Bus
import com.welvatra.guagua.bus.event.ContinueEvent
import com.welvatra.guagua.bus.event.DPStartEvent
import com.welvatra.guagua.dpWidget
import com.tencent.mmkv.MMKV

/**
 * A single shared instance, so the feed settings and the last drama entered are global to the
 * process.
 */
internal object TTAdHelper {
    val TAG = TTAdHelper::class.java.simpleName
    /**
     * These private settings are only read, by initDrawDramaWidget and dramaDetailConfig, and
     * nothing in this object assigns them, so every widget is built with these starting values.
     */
    private var channelType = 1
    private var contentType = 4
    private var mIsHideInfo = false
    private var mIsHideEnter = false
    private var detailMode = "common"
    /**
     * Both are written only by the enter delegate of dramaDetailConfig, so they hold whatever
     * drama was entered most recently from any widget that uses that config.
     */
    var outerDrama: DPDrama? = null
    var enterFrom: DPWidgetDramaDetailParams.DPDramaEnterFrom = DPWidgetDramaDetailParams.DPDramaEnterFrom.DEFAULT
    private var mDramaTopId = -1
    private var mDramaFree = 1

    /**
     * Built once when the object is first used, with the detailMode value at that moment. The
     * delegate records the chosen drama in outerDrama and where it was entered from in enterFrom.
     */
    val dramaDetailConfig: DPDramaDetailConfig = DPDramaDetailConfig.obtain(detailMode)
        .setEnterDelegate { _, drama, from -> outerDrama = drama; enterFrom = from }

    /**
     * Merges params into the first object of the stored array, so a key in params overwrites the
     * same stored key and other keys stay. For example, stored [{"a":1}] with params {"a":2,"b":3}
     * becomes [{"a":2,"b":3}]. Elements after the first are kept unchanged.
     */
    fun set(params: JSONObject) {
        try {
            // With empty params, nothing is read, written or sent to the SDK.
            if (params.isEmpty()) {
                return
            }
            val json = MMKV.defaultMMKV().decodeString("TTAdConfig", "[]")
            // decodeString may return null, so "[]" is the fallback, which leads to the first-time
            // branch below.
            val configs = JSON.parseArray(json ?: "[]")
            if (configs.isEmpty()) {
                configs.add(params)
            } else {
                // If the stored first element is not an object, the cast throws. The catch below
                // swallows it, and then nothing is saved or sent.
                val config = configs[0] as JSONObject
                config.putAll(params)
            }
            val data = configs.toString()
            // The merged array is saved before the SDK update, so it still holds even if
            // updateAdConfig fails.
            MMKV.defaultMMKV().encode("TTAdConfig", data)
            TTAdSdk.updateAdConfig(TTAdConfig.Builder().data(data).build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



     /**
      * On success, DPSdk is initialised from the named settings file and started. On fail, the
      * code only logs: DPSdk is never started, no widgets are built and no DPStartEvent is sent.
      */
     fun start(activity: Activity) {
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                Log.d(TAG, "+++++++++++TTAdSdk.start success.")
                // 短剧初始化完成之后
                val configBuilder = DPSdkConfig.Builder().debug(true)
                DPSdk.init(activity, "SDK_Setting_5441956.json", configBuilder.build())
                // This callback builds both widgets whatever isSuccess is. Listeners learn the
                // outcome only from the flag carried in DPStartEvent.
                DPSdk.start { isSuccess, _ ->
                    initDrawWidget()

                    initDrawDramaWidget()
                    Bus.getInstance().sendEvent(DPStartEvent(isSuccess))
                }
            }

            override fun fail(code: Int, msg: String?) {
                Log.d(TAG, "TTAdSdk.start fail. code=$code, msg=$msg")
            }
        })
    }
    //先调用init，再调用start。
    fun init(activity: Activity){
        // The custom controller denies the SDK location, phone-state and external-write access,
        // and returns false from alist.
        TTAdSdk.init(
            activity,
            TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName("文本转语音助手")
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(4)
                .supportMultiProcess(false) //是否支持多进程
                .customController(object : TTCustomController() {
                    override fun alist(): Boolean {
                        return false
                    }

                    override fun isCanUseLocation(): Boolean {
                        return false
                    }

                    override fun isCanUsePhoneState(): Boolean {
                        //是否允许SDK主动使用READ_PHONE_STATE权限
                        return false
                    }

                    override fun isCanUseWriteExternal(): Boolean {
                        //危险权限：是否允许SDK主动使用WRITE_EXTERNAL_STORAGE 权限
                        return false
                    }
                }) //使用TTCustomController 类中的方法可以控制SDK的隐私安全策略
                .build()
        )
    }


    /**
     * Each call replaces mIDPWidget with a new widget. mCurrentPos lives only inside this call,
     * and the listeners below capture it to track the page shown.
     */
    fun initDrawWidget() {
        println("+++++++++++++++++initDrawWidget")
            var mCurrentPos = 0
            mIDPWidget = DPSdk.factory().createDraw(DPWidgetDrawParams.obtain()
                .hideClose(true, null)
                .listener(object : IDPDrawListener() {
                    fun onDPRequestStart() {
                        println("++++++++++++++++onDPRequestStart")
                    }

                    fun onDPRequestResult(isSucceed: Boolean, list: List<*>?) {
                        println("++++++++++++++++onDPRequestResult")
                    }

                    override fun onDPRefreshFinish() {
                        println("+++++++++++++++++onDPRefreshFinish")
                    }

                    override fun onDPPageChange(position: Int) {
                        println("++++++++++++++++onDPPageChange: $position")
                        // This recorded page is where onDPAdPlayComplete moves on from.
                        mCurrentPos = position
                        Bus.getInstance().sendEvent(ContinueEvent(true))
                    }

                    override fun onDPClickAuthorName(map: Map<String, Any>) {
                        println("++++++++++++++++onDPClickAuthorName")
                    }

                    override fun onDPClickAvatar(map: Map<String, Any>) {
                        println("++++++++++++++++onDPClickAvatar")
                    }

                    override fun onDPVideoPlay(map: Map<String, Any>) {
                        println("++++++++++++++++onDPVideoPlay")
                    }

                    override fun onDPVideoPause(map: Map<String, Any>) {
                        println("++++++++++++++++onDPVideoPause")
                        // Video pause sends false and video continue sends true, so subscribers
                        // can follow play state from ContinueEvent alone.
                        Bus.getInstance().sendEvent(ContinueEvent(false))
                    }

                    override fun onDPVideoContinue(map: Map<String, Any>) {
                        println("++++++++++++++++onDPVideoContinue")
                        Bus.getInstance().sendEvent(ContinueEvent(true))
                    }

                    override fun onDPVideoOver(map: Map<String, Any>) {
                        println("++++++++++++++++onDPVideoOver")
                    }

                    override fun onDPClose() {
                        println("++++++++++++++++onDPClose")
                    }

                    override fun onDPClickComment(map: Map<String, Any>) {
                        println("++++++++++++++++onDPClickComment")
                    }

                    override fun onDPClickLike(isLike: Boolean, map: Map<String, Any>) {
                        println("++++++++++++++++onDPClickLike")
                    }
                }).adListener(object : IDPAdListener() {
                    // 广告监听
                    override fun onDPAdRequest(map: Map<String, Any>) {
                        println("+++++++++++onDPAdRequest1 map = $map")
                    }

                    override fun onDPAdRequestSuccess(map: Map<String, Any>) {
                        println("+++++++++++onDPAdRequestSuccess2  map = $map")
                    }

                    override fun onDPAdRequestFail(code: Int, msg: String, map: Map<String, Any>) {
                        println("+++++++++++onDPAdRequestFail3  map = $map")
                    }

                    override fun onDPAdFillFail(map: Map<String, Any>) {
                        println("+++++++++++onDPAdFillFail4  map = $map")
                    }

                    override fun onDPAdShow(map: Map<String, Any>) {
                        println("+++++++++++onDPAdShow5  map = $map")
                    }

                    override fun onDPAdPlayStart(map: Map<String, Any>) {
                        println("+++++++++++onDPAdPlayStart6  map = $map")
                    }

                    // Ad pause and continue send the same ContinueEvent values as video pause and
                    // continue, so subscribers cannot tell an ad from a video.
                    override fun onDPAdPlayPause(map: Map<String, Any>) {
                        println("+++++++++++onDPAdPlayPause7  map = $map")
                        Bus.getInstance().sendEvent(ContinueEvent(false))
                    }

                    override fun onDPAdPlayContinue(map: Map<String, Any>) {
                        println("+++++++++++onDPAdPlayContinue8  map = $map")
                        Bus.getInstance().sendEvent(ContinueEvent(true))
                    }

                    // Moves the feed one page past the recorded one. For example, if
                    // onDPPageChange last reported 3, this calls setCurrentPage(4).
                    override fun onDPAdPlayComplete(map: Map<String, Any>) {
                        // 广告投完切换到下剧
                        mIDPWidget!!.setCurrentPage(mCurrentPos+1)
                    }

                    override fun onDPAdClicked(map: Map<String, Any>) {
                        println("+++++++++++onDPAdClicked10  map = $map")

                    }
                })
            )
    }

    /**
     * Each call replaces dpWidget. Because it passes the shared dramaDetailConfig, entering a
     * drama from this feed updates outerDrama and enterFrom.
     */
    fun initDrawDramaWidget() {
        dpWidget = DPSdk.factory().createDraw(DPWidgetDrawParams.obtain()
            .adOffset(0)
            .drawContentType(contentType)
            .drawChannelType(channelType)
            .hideChannelName(channelType == 1)
            .hideDramaInfo(mIsHideInfo)
            .hideDramaEnter(mIsHideEnter)
            .dramaFree(mDramaFree)
            .topDramaId(mDramaTopId)
            .dramaDetailConfig(dramaDetailConfig)
            .hideClose(true, null)
           )


    }

}
