/*
 * Posts the quoted username as JSON to the adduser endpoint and returns the reply's status field.
 */
package com.welvatra.guagua.api

import org.json.JSONObject

suspend fun AddUser(userName: String): Int {
    val postData = "{\"username\": ${JSONObject.quote(userName)}}"
    val url = "$baseURL/adduser"
    return welvatraPost(url, postData)
}
