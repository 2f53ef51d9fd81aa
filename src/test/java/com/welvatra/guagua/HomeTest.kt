/*
 * Drives the home screen after the splash is skipped: the shortcut bar, goods grid and bottom
 * tabs, the daily check-in, the rules dialog, the task entries, and the double back press that
 * leaves the app. home() starts from the launcher and taps 跳过, so each test begins with
 * EntryActivity on top.
 */
package com.welvatra.guagua

import android.content.Intent
import com.welvatra.guagua.api.UserInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeTest : AppTest() {
    private fun home(): AppDriver = AppDriver().start().click("跳过")

    @Test
    fun homeShowsBarsGridAndGoods() {
        newUser()
        val app = home()
        // Goods arrive from the backend after the screen shows, so the test waits for one of them
        // before reading the rest.
        app.until { app.shows("保温杯") }
        listOf("每日签到", "看广告", "做任务", "赚金币", "玩法说明", "数据线 20 金币", "首页", "赚钱", "订单", "我的")
            .forEach { assertTrue(it, app.shows(it)) }
        app.click("保温杯")
        assertTrue(app.shows("详情") && app.shows("库存:100个"))
        assertFalse(app.shows("首页")) // no bottom bar on the detail
    }

    @Test
    fun checkInOnceADay() {
        val name = newUser()
        val app = home().click("每日签到")
        assertEquals("签到成功！", app.toast())
        app.click("每日签到")
        assertEquals("今日已签到！", app.toast())
        // A balance of 10 shows that the second tap credited nothing.
        assertEquals(10, runBlocking { UserInfo(name).jinbi })
    }

    @Test
    fun dialogAndTaskEntries() {
        newUser()
        val app = home().click("玩法说明")
        assertTrue(app.shows("每日签到得10金币"))
        app.click("关闭")
        assertFalse(app.shows("每日签到得10金币"))
        app.click("做任务")
        assertTrue(app.top is TaskActivity)
        app.click("首页").click("赚金币")
        assertTrue(app.top is TaskActivity)
    }

    @Test
    fun bottomBarOpensEachTab() {
        newUser()
        val app = home()
        app.click("订单")
        assertTrue(app.top is OrderActivity)
        app.click("我的")
        assertTrue(app.top is ProfileActivity)
        app.click("赚钱")
        assertTrue(app.top is TaskActivity)
        app.click("首页")
        assertTrue(app.top is EntryActivity)
    }

    @Test
    fun backTwiceLeaves() {
        newUser()
        val app = home().back()
        assertEquals("再按一次退出", app.toast())
        assertTrue(app.outside.isEmpty())
        app.back()
        // The second press sends a home-screen intent, which AppDriver records in outside rather
        // than launching.
        assertTrue(app.outside.single().hasCategory(Intent.CATEGORY_HOME))
    }
}
