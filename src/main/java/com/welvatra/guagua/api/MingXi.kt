/*
 * Records and reads the user's jinbi detail entries. MxAdd and QdAdd post the same four fields to
 * different endpoints through welvatraPost and return the status. mxList fetches entries with a
 * GET, maps each item of the data array into a Mingxi, and turns any failure into an empty list.
 */
package com.welvatra.guagua.api

import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

suspend fun MxAdd(userName: String, jinBi: Int, sign: String, title: String): Int {
    val postData =
        "{\"username\": ${JSONObject.quote(userName)}, \"jinbi\": $jinBi,\"sign\":${JSONObject.quote(sign)},\"title\":${JSONObject.quote(title)}}"
    val url = "$baseURL/addMx"
    return welvatraPost(url, postData)
}


suspend fun QdAdd(userName: String, jinBi: String, sign: String, title: String): Int {
    // jinBi is inserted without quotes, so the caller must pass text that is a valid JSON value,
    // for example "5" gives "jinbi": 5.
    val postData =
        "{\"username\": ${JSONObject.quote(userName)}, \"jinbi\": $jinBi,\"sign\":${JSONObject.quote(sign)},\"title\":${JSONObject.quote(title)}}"
    val url = "$baseURL/addQd"
    return welvatraPost(url, postData)
}


suspend fun mxList(username: String): List<Mingxi> {
    val mingxi = mutableListOf<Mingxi>()
    try {
        // URLEncoder.encode makes the name safe as a query value; for example, a space becomes +.
        val urlStr = "$baseURL/mxList?username=${URLEncoder.encode(username, "UTF-8")}"

        val responseBytes = URL(urlStr).readBytes()
        val responseText = String(responseBytes)
        val jsonData = JSONObject(responseText).getJSONArray("data")
        for (i in 0 until jsonData.length()) {
            val mx = jsonData.getJSONObject(i)
            val mx1 = Mingxi(
                mx.getInt("Id"),
                mx.getString("Username"),
                mx.getString("Title"),
                mx.getString("Sign"),
                mx.getString("Jinbi"),
                mx.getString("Adddate"),
            )
            mingxi.add(mx1)
        }
    } catch (e: Exception) {
        // Any network, parse or missing-key error drops the entries built so far, so callers
        // cannot tell a failure from an empty history.
        return mutableListOf()
    }
    return mingxi
}

/**
 * One detail entry, with the amount and date kept as raw text.
 */
data class Mingxi(
    val id: Int,
    val username: String,
    val title: String,
    val sign: String,
    val jinbi: String,
    val adddate: String,
)
