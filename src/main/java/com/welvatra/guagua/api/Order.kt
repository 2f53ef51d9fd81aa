/*
 * Lists, shows and deletes orders through JSON POSTs. OrderList and OrderDetail both go through
 * welvatraPostData and build Orders from the data field using the same capitalised keys in a fixed
 * argument order. OrderList reads an array, while OrderDetail reads a single object. DeleteOrder
 * needs only the status code, so it uses welvatraPost.
 */
package com.welvatra.guagua.api

import org.json.JSONObject

suspend fun OrderList(username: String, state: Int): List<Orders> {
    val orders = mutableListOf<Orders>()
    try {
        // state goes in as a bare JSON number; for example, 2 yields "state": 2.
        val postData = "{\"username\": ${JSONObject.quote(username)}, \"state\": $state}"
        val url = "$baseURL/orderList"

        // 发送 POST 请求
        val response = welvatraPostData(url, postData)
        val jsonData = response.getJSONArray("data")
        for (i in 0 until jsonData.length()) {
            val order = jsonData.getJSONObject(i)
            val order1 = Orders(
                order.getInt("Id"),
                order.getString("Ordernumber"),
                order.getInt("Status"),
                order.getInt("Count"),
                order.getInt("Amount"),
                order.getString("Goods_name"),
                order.getString("Goods_pic"),
                order.getString("Goods_price"),
                )
            orders.add(order1)
        }
    } catch (e: Exception) {
        // Any failure, including a missing key in one item, discards the whole list and returns an
        // empty one.
        return mutableListOf()
    }
    return orders
}

/**
 * Unlike OrderList, this function catches nothing, so a network error or a missing data object or
 * key throws to the caller.
 */
suspend fun OrderDetail(orderNumber: String): Orders {
    val postData = "{\"orderNumber\": ${JSONObject.quote(orderNumber)}}"
    val url = "$baseURL/orderDetail"

    // 发送 POST 请求
    val response = welvatraPostData(url, postData)
    val order = response.getJSONObject("data")
    return Orders(
        order.getInt("Id"),
        order.getString("Ordernumber"),
        order.getInt("Status"),
        order.getInt("Count"),
        order.getInt("Amount"),
        order.getString("Goods_name"),
        order.getString("Goods_pic"),
        order.getString("Goods_price"),
    )
}

suspend fun DeleteOrder(orderNumber: String): Int {
    val postData = "{\"orderNumber\":${JSONObject.quote(orderNumber)}}"
    val url = "$baseURL/deleteOrder"
    return welvatraPost(url, postData)
}
