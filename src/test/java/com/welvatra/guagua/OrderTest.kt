/*
 * Checks the order list. Two orders are made straight through the API, one paid through ConPay and
 * one left unpaid. The tabs 待支付, 已支付 and 全部 must filter them, 删除 must remove the paid one, and 去支付
 * must reopen the confirmation for the unpaid one. With no orders, the list shows its empty view.
 */
package com.welvatra.guagua

import com.welvatra.guagua.api.ConPay
import com.welvatra.guagua.api.OrderList
import com.welvatra.guagua.api.Pay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OrderTest : AppTest() {
    @Test
    fun tabsFilterAndDeleteRemoves() {
        val name = newUser(100)
        val (paid, unpaid) = runBlocking {
            val paid = Pay(name, 1, 2, 20).getJSONObject("data").getString("Ordernumber")
            ConPay(paid, name, "Room 1", 20)
            paid to Pay(name, 1, 3, 30).getJSONObject("data").getString("Ordernumber")
        }
        val app = AppDriver().launch(OrderActivity::class.java)
        app.until { app.shows(paid) && app.shows(unpaid) }
        app.click("待支付")
        // Switching tabs reloads the list, so until waits for the other order to disappear before
        // the rest is read.
        assertTrue(app.until { !app.shows(paid) } && app.shows(unpaid) && app.shows("去支付"))
        app.click("已支付")
        assertTrue(app.until { !app.shows(unpaid) } && app.shows(paid))
        app.click("删除")
        assertEquals("删除成功!", app.toast())
        assertTrue(app.until { app.shows("您还没有相关订单") })
        assertEquals(listOf(unpaid), runBlocking { OrderList(name, 0) }.map { it.ordernumber })
        app.click("全部")
        app.until { app.shows(unpaid) }
        app.click("去支付")
        assertTrue(app.shows("确认订单") && app.shows(unpaid))
    }

    @Test
    fun noOrdersShowsTheEmptyView() {
        newUser()
        val app = AppDriver().launch(OrderActivity::class.java)
        assertTrue(app.until { app.shows("您还没有相关订单") })
        assertFalse(app.shows("删除"))
    }
}
