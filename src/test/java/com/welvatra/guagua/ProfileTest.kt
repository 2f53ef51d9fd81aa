/*
 * Tests the profile screen opened directly. It must show the user's name and coins, allow one
 * check-in a day for 10 coins, and open and close each info dialog. The ICP row sends a VIEW
 * intent outside the app.
 */
package com.welvatra.guagua

import android.content.Intent
import com.welvatra.guagua.api.UserInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileTest : AppTest() {
    @Test
    fun showsTheUserAndChecksIn() {
        val name = newUser(25)
        val app = AppDriver().launch(ProfileActivity::class.java)
        assertTrue(app.until { app.shows(name) && app.shows("金币：25") })
        app.click("签到")
        assertEquals("签到成功！", app.toast())
        // 25 coins plus the 10-coin check-in make 35, and the new +10 record joins the list.
        assertTrue(app.until { app.shows("金币：35") && app.shows("+10 签到") })
        assertEquals(35, runBlocking { UserInfo(name).jinbi })
        app.click("签到")
        assertEquals("今日已签到！", app.toast())
    }

    @Test
    fun dialogsOpenAndCloseAndBeianOpensTheSite() {
        newUser()
        val app = AppDriver().launch(ProfileActivity::class.java)
        for ((row, text) in listOf("刷刷" to "刷视频", "用户协议" to "金币仅可", "隐私政策" to "仅保存", "联系客服" to "请联系客服", "关于我们" to "换购商品。")) {
            app.click(row)
            assertTrue(row, app.shows(text))
            app.click("关闭")
            assertFalse(row, app.shows(text))
        }
        app.click("ICP备案查询")
        assertEquals(Intent.ACTION_VIEW, app.outside.single().action)
    }
}
