/*
 * Posts the quoted username as JSON to the upateAddress endpoint and returns the reply's status
 * field.
 */
package com.welvatra.guagua.api

import org.json.JSONObject

suspend fun updateAddress(username: String): Int {
    val postData = "{\"username\": ${JSONObject.quote(username)}}"
    val url = "$baseURL/upateAddress"
    return welvatraPost(url, postData)
}
