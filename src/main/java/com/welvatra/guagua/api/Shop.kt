/*
 * Fetches goods from the server and maps the JSON rows into Goods objects. getGoodsList reads a
 * category's summary rows and swallows any error, while getGoodsInfo reads one item's full detail
 * and lets network or parse errors reach its caller.
 */
package com.welvatra.guagua.api

import java.net.URL
import org.json.JSONObject

suspend fun getGoodsList(classid: Int): List<Goods> {
    // Starts empty and is replaced only after every row has parsed, so one bad row drops the whole
    // list.
    var result: List<Goods> = mutableListOf()

    try {
        val url = URL(baseURL + "/goodsList?goods_class=" + classid)
        val content = url.readBytes().toString(charset = Charsets.UTF_8)
        val json = JSONObject(content)
        val rows = json.getJSONArray("data")
        var res: MutableList<Goods> = mutableListOf()

        for (i in 0 until rows.length()) {
            val it = rows.getJSONObject(i)
            // List rows carry no stock or detail fields, so they get 0 or null here and are filled
            // only by getGoodsInfo.
            res.add(Goods(
                id = it.getInt("Id"),
                goods_name = it.getString("Goods_Name"),
                goods_pic = it.getString("Goods_Pic"),
                goods_price = it.getString("Goods_Price"),
                goods_stock = 0,
                goods_spec = null,
                goods_weight = null,
                goods_info = null
            ))
        }
        result = res
    } catch (e: Exception) {
        // on any failure an empty list is returned
    }

    return result
}


// 获取商品详情
suspend fun getGoodsInfo(id: Int): Goods {
    val url = URL(baseURL + "/goodsDetail/?goods_id=" + id)
    val content = url.readBytes().toString(charset = Charsets.UTF_8)
    val json = JSONObject(content)
    // Here "data" is a single object, not the array the list endpoint returns.
    val rows = json.getJSONObject("data")
    return Goods(
        id = rows.getInt("Id"),
        goods_name = rows.getString("Goods_Name"),
        goods_pic = rows.getString("Goods_Pic"),
        goods_price = rows.getString("Goods_Price"),
        goods_stock = rows.getInt("Goods_Stock"),
        goods_spec = rows.getString("Goods_Spec"),
        goods_weight = rows.getString("Goods_Weight"),
        goods_info = rows.getString("Goods_Info"),
    )
}
