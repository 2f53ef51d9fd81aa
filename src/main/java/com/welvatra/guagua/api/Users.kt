/*
 * Holds one user's record as UserInfo parses it from the server.
 */
package com.welvatra.guagua.api

data class Users(
    val id: Int,
    val username: String,
    val password: String,
    val Name: String,
    val jinbi: Int,
    val adddate: String
)
