/*
 * Holds one order row with its goods' name, picture and price.
 */
package com.welvatra.guagua.api

data class Orders(
    val id: Int,
    val ordernumber: String,
    val status: Int,
    val count: Int,
    val amount: Int,
    val goods_name: String,
    val goods_pic: String,
    val goods_price: String,
)
