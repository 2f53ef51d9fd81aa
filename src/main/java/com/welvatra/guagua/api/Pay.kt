package com.welvatra.guagua.api

import android.util.Log
import org.json.JSONObject

suspend fun Pay(userName: String, count: Int, goodsId: Int, amount: Int): JSONObject {
    val userName = JSONObject()
        .put("username", userName)
        .put("count", count)
        .put("goodsId", goodsId)
        .put("amount", amount)
        .toString()
    val url = "$baseURL/pay"
    return welvatraPostData(url, userName!!)
}


// 确认支付订单
suspend fun ConPay(orderNumber: String, username: String, address: String, amount: Int): Int {
    val url = "$baseURL/updateOrder"
    val userName = JSONObject()
        .put("username", username)
        .put("orderNumber", orderNumber)
        .put("address", address)
        .put("amount", amount)
        .toString()
    Log.d("result", userName.toString())
    return welvatraPost(url, userName!!)
}
