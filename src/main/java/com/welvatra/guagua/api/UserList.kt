/*
 * Looks up one user by name, URL-encoding it so spaces or non-ASCII characters survive the query
 * string, and maps the response's "data" object into Users; network or missing-key errors are not
 * caught here.
 */
package com.welvatra.guagua.api

import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

suspend fun UserInfo(username: String): Users {
    val url = URL(baseURL + "/userList/?username=" + URLEncoder.encode(username, "UTF-8"))
    val content = url.readBytes().toString(charset = Charsets.UTF_8)

    val json = JSONObject(content)
    val res = json.getJSONObject("data")
    println("++++++++++++++res:" + res)
    return Users(
        id = res.getInt("Id"),
        username = res.getString("Username"),
        password = res.getString("Password"),
        Name = res.getString("Name"),
        jinbi = res.getInt("Jinbi"),
        adddate = res.getString("AddDate")
    )
}
