/*
 * Covers the order confirmation screen reached from the 保温杯 detail: saving an address, paying with
 * enough coins, and staying put when coins fall short. confirm() waits for the goods to load, then
 * taps 立即兑换 twice, first for the sheet and then to place the order.
 */
package com.welvatra.guagua

import com.welvatra.guagua.api.OrderList
import com.welvatra.guagua.api.UserInfo
import com.welvatra.guagua.api.mxList
import com.welvatra.guagua.common.ShareUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ConOrderTest : AppTest() {
    private fun confirm(): AppDriver {
        val app = AppDriver().start().click("跳过")
        app.until { app.shows("保温杯") }
        return app.click("保温杯").click("立即兑换").click("立即兑换")
    }

    @Test
    fun setsTheAddressAndPays() {
        val name = newUser(80)
        val app = confirm()
        assertTrue(app.shows("点击填写收货地址") && app.shows("保温杯") && app.shows("50 金币"))
        app.click("点击填写收货地址").click("保存") // an empty field saves nothing
        assertTrue(app.shows("点击填写收货地址"))
        app.type("1", "Room 1, Road 2").click("保存")
        assertEquals("保存成功!", app.toast())
        assertTrue(app.shows("Room 1, Road 2"))
        app.click("确认兑换")
        assertEquals("订单支付成功!", app.toast())
        assertTrue(app.top is OrderActivity)
        val order = runBlocking { OrderList(name, 2) }.single()
        assertEquals(50, order.amount)
        // The test expects the user to start with 80 coins; paying the 50-coin order leaves 30,
        // and the newest coin record is the purchase.
        assertEquals(30, runBlocking { UserInfo(name).jinbi })
        assertEquals("兑换商品", runBlocking { mxList(name) }.first().title)
    }

    @Test
    fun tooFewCoinsLeavesTheOrderUnpaid() {
        val name = newUser(60)
        ShareUtil.putString("address", "Room 1", AppDriver().app)
        val app = confirm()
        // Spending 20 after the order exists takes 60 down to 40, below the 50 price, so payment
        // fails; the order stays in list 1 and the balance stays at 40.
        runBlocking { com.welvatra.guagua.api.MxAdd(name, 20, "-", "提现") }
        app.click("确认兑换")
        assertTrue(app.top is EntryActivity && app.shows("确认订单"))
        assertEquals(1, runBlocking { OrderList(name, 1) }.size)
        assertEquals(40, runBlocking { UserInfo(name).jinbi })
    }
}
