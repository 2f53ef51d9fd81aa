package com.welvatra.guagua.api

import java.net.URL
import org.json.JSONObject

suspend fun getGoodsList(classid: Int): List<Goods> {
    var result: List<Goods> = mutableListOf()

    try {
        val url = URL(baseURL + "/goodsList?goods_class=" + classid)
        val content = url.readBytes().toString(charset = Charsets.UTF_8)
        val json = JSONObject(content)
        val rows = json.getJSONArray("data")
        var res: MutableList<Goods> = mutableListOf()

        for (i in 0 until rows.length()) {
            val it = rows.getJSONObject(i)
            res.add(Goods(
                id = it.getInt("Id"),
                title = it.getString("Goods_Name"),
                poster = it.getString("Goods_Pic"),
                price = it.getString("Goods_Price"),
                stock = 0,
                spec = null,
                weight = null,
                info = null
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
    val rows = json.getJSONObject("data")
    return Goods(
        id = rows.getInt("Id"),
        title = rows.getString("Goods_Name"),
        poster = rows.getString("Goods_Pic"),
        price = rows.getString("Goods_Price"),
        stock = rows.getInt("Goods_Stock"),
        spec = rows.getString("Goods_Spec"),
        weight = rows.getString("Goods_Weight"),
        info = rows.getString("Goods_Info"),
    )
}
