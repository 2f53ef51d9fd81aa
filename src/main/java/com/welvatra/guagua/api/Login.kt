/*
 * Sends login and register requests as JSON POSTs through two helpers that share the same
 * connection steps. Each helper reads the normal stream on HTTP 200 and the error stream
 * otherwise, so an error body is still parsed. welvatraPost keeps only the integer status, while
 * welvatraPostData returns the whole object.
 */
package com.welvatra.guagua.api

import org.json.JSONObject

suspend fun isLogin(userName: String, password: String): JSONObject {
    // JSONObject.quote escapes each value into a JSON string literal, so quotes or backslashes in
    // a name or password keep the hand-built body valid.
    val postData = "{\"username\": ${JSONObject.quote(userName)}, \"password\": ${JSONObject.quote(password)}}"
    val url = "$baseURL/login"
    return welvatraPostData(url, postData)
}

suspend fun isRegister(userName: String, password: String): Int {
    val postData = "{\"username\": ${JSONObject.quote(userName)}, \"password\": ${JSONObject.quote(password)}}"
    val url = "$baseURL/register"
    return welvatraPost(url, postData)
}

// Posts the JSON body and returns the "status" field of the response
fun welvatraPost(url: String, params: String): Int {
    val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")

    // The body must be written and the stream closed before responseCode is read, because reading
    // the code sends the request.
    val outputStream = connection.outputStream
    outputStream.write(params.toByteArray())
    outputStream.flush()
    outputStream.close()

    val responseCode = connection.responseCode
    val inputStream =
        if (responseCode == java.net.HttpURLConnection.HTTP_OK) connection.inputStream else connection.errorStream
    val response = inputStream.bufferedReader().use { it.readText() }
    connection.disconnect()

    // getInt throws if the reply is not JSON or lacks a numeric status, and the exception reaches
    // the caller.
    return JSONObject(response).getInt("status")
}

/**
 * Like welvatraPost, but returns the whole parsed body.
 */
fun welvatraPostData(url: String, params: String): JSONObject {
    val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")

    val outputStream = connection.outputStream
    outputStream.write(params.toByteArray())
    outputStream.flush()
    outputStream.close()

    val responseCode = connection.responseCode
    val inputStream =
        if (responseCode == java.net.HttpURLConnection.HTTP_OK) connection.inputStream else connection.errorStream
    val response = inputStream.bufferedReader().use { it.readText() }
    connection.disconnect()

    return JSONObject(response)
}
