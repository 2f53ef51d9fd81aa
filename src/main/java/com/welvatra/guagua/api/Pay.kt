/*
 * Sends purchase requests to the server: Pay creates an order from user, goods, count and amount,
 * and ConPay confirms an order by its number with a delivery address.
 */
package com.welvatra.guagua.api

import android.util.Log
import org.json.JSONObject

suspend fun Pay(userName: String, count: Int, goodsId: Int, amount: Int): JSONObject {
    val postData = JSONObject()
        .put("username", userName)
        .put("count", count)
        .put("goodsId", goodsId)
        .put("amount", amount)
        .toString()
    val url = "$baseURL/pay"
    // The server's reply comes back as a JSONObject for the caller to read, whereas ConPay returns
    // the Int from welvatraPost.
    return welvatraPostData(url, postData)
}


// 确认支付订单
suspend fun ConPay(orderNumber: String, username: String, address: String, amount: Int): Int {
    val url = "$baseURL/updateOrder"
    val postData = JSONObject()
        .put("username", username)
        .put("orderNumber", orderNumber)
        .put("address", address)
        .put("amount", amount)
        .toString()
    Log.d("result", postData)
    return welvatraPost(url, postData)
}
