/*
 * Tests buying from the 数据线 detail. detail() makes a user with the given coins, skips the splash
 * and opens that product. With enough coins, two units place an unpaid order and reach the
 * confirmation. With too few coins the detail stays open, and without login the login screen
 * opens.
 */
package com.welvatra.guagua

import com.welvatra.guagua.api.OrderList
import com.welvatra.guagua.api.UserInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ShopTest : AppTest() {
    private fun detail(coins: Int): Pair<AppDriver, String> {
        val name = newUser(coins)
        val app = AppDriver().start().click("跳过")
        app.until { app.shows("数据线") }
        return app.click("数据线") to name
    }

    @Test
    fun buysTwoAndReachesTheConfirmScreen() {
        val (app, name) = detail(100)
        assertTrue(app.shows("20金币") && app.shows("库存:200根 重量:0.1千克") && !app.shows("数量："))
        app.click("立即兑换") // opens the sheet
        assertTrue(app.shows("库存：200根"))
        app.click("Decrease Quantity") // never below 1
        assertTrue(app.shows("1"))
        app.click("Increase Quantity").click("立即兑换")
        assertTrue(app.shows("确认订单") && app.shows("X 2"))
        val order = runBlocking { OrderList(name, 1) }.single()
        // Two units at 20 coins make 40 with status 1. The unchanged balance of 100 shows that
        // placing the order charges nothing yet.
        assertEquals(listOf(2, 40, 1), listOf(order.count, order.amount, order.status))
        assertTrue(app.shows(order.ordernumber))
        assertEquals(100, runBlocking { UserInfo(name).jinbi })
    }

    @Test
    fun tooFewCoinsStays() {
        val (app, name) = detail(10)
        app.click("立即兑换").click("立即兑换")
        assertEquals("金币不足,不能兑换商品!", app.toast())
        assertTrue(app.shows("详情"))
        assertTrue(runBlocking { OrderList(name, 0) }.isEmpty())
    }

    @Test
    fun notLoggedInOpensTheLogin() {
        val app = AppDriver().launch(EntryActivity::class.java)
        app.until { app.shows("数据线") }
        app.click("数据线").click("立即兑换").click("立即兑换")
        assertTrue(app.top is MainActivity)
    }
}
