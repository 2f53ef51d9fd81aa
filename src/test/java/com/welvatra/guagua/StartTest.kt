/*
 * Tests the first start. With no stored user the app opens MainActivity's guide, where 微信登录 needs
 * the agreement checkbox and the agreement texts open and close. Registering rejects empty,
 * mismatched and taken entries. Login rejects a wrong password and keeps the username but not the
 * password. A stored user goes through the splash ad to home.
 */
package com.welvatra.guagua

import com.welvatra.guagua.api.UserInfo
import com.welvatra.guagua.common.ShareUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun startsAtTheGuide() {
        val app = AppDriver().start()
        assertTrue(app.top is MainActivity)
        assertTrue(app.shows("微信登录") && app.shows("已阅读并同意"))
    }

    @Test
    fun guideNeedsTheAgreementAndOpensItsTexts() {
        val app = AppDriver().start()
        app.click("微信登录")
        assertEquals("请阅读并同意《服务协议》和《隐私条款》", app.toast())
        app.click("服务协议")
        assertTrue(app.shows("服务协议") && !app.shows("微信登录"))
        app.click("返回").click("隐私政策")
        assertTrue(app.shows("隐私政策") && !app.shows("微信登录"))
        // back() leaves the privacy text before the checkbox that 微信登录 requires is ticked.
        app.back().click("checkbox").click("微信登录")
        assertTrue(app.shows("登录") && app.shows("注册"))
    }

    @Test
    fun registersThenLogsIn() {
        val app = AppDriver().start().click("checkbox").click("微信登录").click("注册")
        assertTrue(app.shows("用户注册"))
        app.click("注册")
        assertEquals("用户名或密码不能为空!", app.toast())
        // nanoTime makes a name that is unlikely to match one already registered.
        val name = "reg${System.nanoTime() % 100000}"
        app.type("1", name).type("2", "p1").type("3", "p2").click("注册")
        assertEquals("两次密码输入不一样!", app.toast())
        app.type("3", "p1").click("注册")
        assertEquals("注册成功!", app.toast())
        app.click("登录")
        assertEquals("用户名或密码不能为空!", app.toast())
        app.type("1", name).type("2", "wrong").click("登录")
        assertEquals("用户名或密码错误!", app.toast())
        app.type("2", "p1").click("登录")
        assertEquals("登录成功!", app.toast())
        assertTrue(app.top is EntryActivity)
        assertEquals(name, ShareUtil.getString("username", app.app))
        assertEquals(null, ShareUtil.getString("password", app.app)) // the password is not kept
        // androidid must hold the ANDROID_ID that AppDriver writes into Settings.Secure.
        assertEquals("9774d56d682e549c", androidid)
    }

    @Test
    fun takenNameIsRefused() {
        val taken = newUser(login = false)
        val app = AppDriver().start().click("checkbox").click("微信登录").click("注册")
        app.type("1", taken).type("2", "p").type("3", "p").click("注册")
        assertEquals("注册失败!", app.toast())
        // The refused registration leaves the taken user's stored password unchanged.
        assertEquals("pw", runBlocking { UserInfo(taken).password })
    }

    @Test
    fun storedUserGoesThroughTheAdSplashToHome() {
        newUser()
        val app = AppDriver().start()
        assertTrue(app.top is SplashActivity)
        assertTrue(app.shows("开屏广告"))
        app.click("跳过")
        assertTrue(app.top is EntryActivity)
    }
}
