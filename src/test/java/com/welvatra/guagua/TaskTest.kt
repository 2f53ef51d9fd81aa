/*
 * Robolectric tests that launch TaskActivity with AppDriver and check its withdrawal, ad and shop
 * flows through the texts and toasts it shows. Where the result lives on the backend, they check
 * coins and coin records through the app's API calls. Three tests first create a logged-in user
 * with newUser, because the activity decides what to allow from the username stored when it
 * launches. The last test starts with no user, then stores a name and launches again.
 */
package com.welvatra.guagua

import com.welvatra.guagua.api.UserInfo
import com.welvatra.guagua.api.mxList
import com.welvatra.guagua.common.ShareUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TaskTest : AppTest() {
    @Test
    fun exchangesVouchersAndListsTheRecords() {
        val name = newUser(100)
        val app = AppDriver().launch(TaskActivity::class.java)
        assertTrue(app.shows("我的收益"))
        app.click("去提现")
        assertEquals("进行提现卷提现", app.toast())
        app.click("立即兑换")
        assertEquals("开始处理，预计12h内到账", app.toast())
        // Starting from 100 coins, one exchange leaves 40, so an exchange costs 60.
        assertEquals(40, runBlocking { UserInfo(name).jinbi })
        assertEquals("提现卷提现", runBlocking { mxList(name) }.first().title)
        // With 40 coins left, below the 60 an exchange costs, this second try must be refused.
        app.click("立即兑换")
        assertEquals("提现卷不足", app.toast())
        app.click("#1") // 提现明细
        assertTrue(app.until { app.shows("前100条提现明细") && app.shows("提现卷提现") && app.shows("+60") })
    }

    @Test
    fun wechatWithdrawalFollowsTheAd() {
        newUser()
        val app = AppDriver().launch(TaskActivity::class.java)
        app.click("观看广告")
        assertTrue(app.until { app.shows("[待提现]") })
        app.click("待提现")
        assertTrue(app.shows("[已提现]"))
    }

    @Test
    fun exchangeTabShowsTheShop() {
        newUser()
        val app = AppDriver().launch(TaskActivity::class.java)
        app.click("去兑换")
        assertTrue(app.until { app.shows("保温杯") } && !app.shows("去提现"))
        app.click("抽纸")
        assertTrue(app.shows("商品详情") && app.shows("30金币"))
    }

    @Test
    fun withdrawingNeedsALogin() {
        val app = AppDriver().launch(TaskActivity::class.java)
        app.click("去提现")
        assertEquals("登录后才可提现", app.toast())
        app.click("立即兑换")
        assertEquals("登录后才可提现", app.toast())
        // a name the server doesn't hold: the user never loads, the stored coins decide
        ShareUtil.putString("username", "nobody", app.app)
        AppDriver().launch(TaskActivity::class.java).click("去提现")
        assertEquals("进行微信提现", app.toast())
    }
}
