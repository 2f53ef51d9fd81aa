/*
 * Holds one goods item; the price is kept as text, and the stock, spec, weight and info fields may
 * be null.
 */
package com.welvatra.guagua.api

data class Goods(
    val id:Int,
    val goods_name:String,
    val goods_pic:String,
    val goods_price:String,
    val goods_stock:Int?,
    val goods_spec:String?,
    val goods_weight:String?,
    val goods_info:String?,
)
