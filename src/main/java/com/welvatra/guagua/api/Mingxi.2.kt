package com.welvatra.guagua.api

/**
 * One record from mxList; jinbi and adddate are kept as the server's text.
 */
data class Mingxi(
    val id: Int,
    val username: String,
    val title: String,
    val sign: String,
    val jinbi: String,
    val adddate: String,
)
