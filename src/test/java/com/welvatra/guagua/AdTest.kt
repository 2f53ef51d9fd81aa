/*
 * Checks the ad flow under AppDriver. The splash ad must leave for EntryActivity, either through
 * its countdown or after the user comes back from elsewhere. The home reward ad must credit coins
 * and a 观看广告 record, and a refused reward must stay silent. Startup must post one DPStartEvent and
 * build the feed widgets, and TTAdHelper.set must keep a merged config. Bus listeners are
 * registered only around the step they observe, so events from other steps stay out of the lists.
 */
package com.welvatra.guagua

import com.alibaba.fastjson2.JSONObject
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.tencent.mmkv.MMKV
import com.welvatra.guagua.api.UserInfo
import com.welvatra.guagua.api.mxList
import com.welvatra.guagua.bus.Bus
import com.welvatra.guagua.bus.BusEvent
import com.welvatra.guagua.bus.IBusListener
import com.welvatra.guagua.bus.event.ContinueEvent
import com.welvatra.guagua.bus.event.DPStartEvent
import com.welvatra.guagua.common.ShareUtil
import com.welvatra.guagua.openadsdk.TTAdHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AdTest : AppTest() {
    @Test
    fun splashAdClosesByCountdownAndAfterLeaving() {
        newUser()
        val app = AppDriver().start()
        assertTrue(app.top is SplashActivity)
        // Six seconds of settle, taken in 100 ms steps, lets the countdown run out with no tap at
        // all.
        app.settle(6000) // the countdown (code 2)
        assertTrue(app.top is EntryActivity)

        val again = AppDriver().launch(SplashActivity::class.java)
        again.stack.last().pause().stop().restart().resume() // back after onStop
        again.settle(300)
        assertTrue(again.top is EntryActivity)
    }

    @Test
    fun rewardAdFromHomeCreditsTheUser() {
        val name = newUser()
        val app = AppDriver().start().click("跳过")
        val continued = ArrayList<Boolean>()
        val listener = IBusListener { if (it is ContinueEvent) continued.add(it.isSuccess) }
        Bus.getInstance().register(listener)
        app.click("看广告")
        Bus.getInstance().unregister(listener)
        assertEquals("广告奖励已领取", app.toast())
        assertEquals(listOf(true), continued)
        // The credit arrives asynchronously, so until polls the server balance; the range 10..50
        // admits the random reward, whose exact value is checked against randoms on the record
        // below.
        assertTrue(app.until { runBlocking { UserInfo(name).jinbi } in 10..50 })
        val record = runBlocking { mxList(name) }.single()
        assertEquals("+" to "观看广告", record.sign to record.title)
        assertEquals(randoms.toString(), record.jinbi)
    }

    @Test
    fun rewardTheServerRefusesShowsNoToast() {
        ShareUtil.putString("username", "nobody", AppDriver().app) // a name the server doesn't hold
        val app = AppDriver().start().click("跳过").click("看广告")
        // until gives false when no toast shows within 2000 ms, which is the outcome this test
        // wants.
        assertTrue(!app.until(2000) { app.toast() != null })
    }

    @Test
    fun startSendsDPStartEventAndCreatesTheWidgets() {
        val events = ArrayList<BusEvent>()
        val listener = IBusListener { events.add(it) }
        Bus.getInstance().register(listener)
        AppDriver().start()
        Bus.getInstance().unregister(listener)
        assertTrue((events.filterIsInstance<DPStartEvent>().single()).isSuccess)
        assertTrue(mIDPWidget != null && dpWidget != null)
        // the feed's page change is reported on the bus
        Bus.getInstance().register(listener)
        mIDPWidget!!.setCurrentPage(2)
        Bus.getInstance().unregister(listener)
        // Only the last event is read, so it must be the ContinueEvent posted by the page change.
        assertTrue((events.last() as ContinueEvent).isSuccess)
    }

    @Test
    fun setMergesIntoTheFirstStoredConfig() {
        MMKV.defaultMMKV().encode("TTAdConfig", null)
        // An empty object stores nothing, so {a:1} becomes the first stored config and {a:3,b:2}
        // merges into it: a is overridden and b is added, both in MMKV and in TTAdSdk.configData.
        TTAdHelper.set(JSONObject())
        assertEquals(null, MMKV.defaultMMKV().decodeString("TTAdConfig", null))
        TTAdHelper.set(JSONObject.of("a", 1))
        TTAdHelper.set(JSONObject.of("a", 3, "b", 2))
        assertEquals("""[{"a":3,"b":2}]""", MMKV.defaultMMKV().decodeString("TTAdConfig", null))
        assertEquals("""[{"a":3,"b":2}]""", TTAdSdk.configData)
    }
}
