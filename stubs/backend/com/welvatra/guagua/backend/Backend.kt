// Stand-in for the app's backend server (outside code that can't be had): a small working HTTP
// server on this machine, written from the calls in src/main/java/com/welvatra/guagua/api/*.kt.
// Users with passwords and coins, coin records, one check-in a day, goods from goods.json beside
// this folder, orders (Status 1 unpaid, 2 paid), and the goods' pictures under /static/pics/.
// Status 0 means success. State lives in memory for as long as the server runs.
package com.welvatra.guagua.backend

import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.JSONArray
import com.alibaba.fastjson2.JSONObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date

class Backend(private val dataDir: File) {
    private class User(val id: Int, val username: String, val password: String, val addDate: String) {
        var jinbi = 0
        var address = ""
    }

    private class Record(val id: Int, val username: String, val title: String, val sign: String, val jinbi: Int, val addDate: String)

    private class Order(val id: Int, val number: String, val username: String, val goods: JSONObject, val count: Int, val amount: Int) {
        var status = 1
        var address = ""
    }

    private val goods: JSONArray = JSON.parseArray(File(dataDir, "goods.json").readText())
    private val users = LinkedHashMap<String, User>()
    private val records = ArrayList<Record>()
    private val orders = ArrayList<Order>()
    private var nextId = 1
    lateinit var server: HttpServer

    fun start(port: Int): Backend {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
        return this
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trimEnd('/')
            if (path.startsWith("/static/pics/")) {
                val file = File(dataDir, "pics/" + File(path).name)
                if (!file.isFile) return reply(exchange, 404, "not found".toByteArray(), "text/plain")
                return reply(exchange, 200, file.readBytes(), "image/png")
            }
            val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val body = if (exchange.requestMethod == "POST")
                JSON.parseObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) ?: JSONObject() else JSONObject()
            val result = synchronized(this) { route(path, query, body) }
            reply(exchange, if (result == null) 404 else 200,
                (result ?: status(404)).toJSONString().toByteArray(), "application/json; charset=utf-8")
        } catch (e: Exception) {
            reply(exchange, 400, status(400).fluentPut("msg", e.toString()).toJSONString().toByteArray(), "application/json")
        }
    }

    private fun reply(exchange: HttpExchange, code: Int, bytes: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun status(code: Int) = JSONObject().fluentPut("status", code)

    private fun route(path: String, query: Map<String, String>, body: JSONObject): JSONObject? = when (path) {
        "/register", "/adduser" -> {
            val name = body.getString("username") ?: ""
            if (name.isBlank() || name in users) status(1)
            else {
                users[name] = User(nextId++, name, body.getString("password") ?: "", now())
                status(0)
            }
        }
        "/login" -> {
            val user = users[body.getString("username")]
            if (user == null || user.password != body.getString("password")) status(1)
            else status(0).fluentPut("data", userJson(user))
        }
        "/userList" -> users[query["username"]]?.let { status(0).fluentPut("data", userJson(it)) } ?: status(1)
        "/addMx" -> addRecord(body.getString("username"), body.getIntValue("jinbi"), body.getString("sign"), body.getString("title"))
        "/addQd" -> {
            val today = now().substring(0, 10)
            val title = body.getString("title")
            if (records.any { it.username == body.getString("username") && it.title == title && it.addDate.startsWith(today) }) status(1)
            else addRecord(body.getString("username"), body.getIntValue("jinbi"), body.getString("sign"), title)
        }
        "/mxList" -> status(0).fluentPut("data", JSONArray(records.filter { it.username == query["username"] }.reversed().map {
            JSONObject().fluentPut("Id", it.id).fluentPut("Username", it.username).fluentPut("Title", it.title)
                .fluentPut("Sign", it.sign).fluentPut("Jinbi", it.jinbi.toString()).fluentPut("Adddate", it.addDate)
        }))
        "/goodsList" -> status(0).fluentPut("data", JSONArray(goods.filter {
            (it as JSONObject).getString("Goods_Class") == query["goods_class"]
        }))
        "/goodsDetail" -> findGoods(query["goods_id"]?.toIntOrNull())?.let { status(0).fluentPut("data", it) } ?: status(1)
        "/pay" -> {
            val user = users[body.getString("username")]
            val item = findGoods(body.getIntValue("goodsId"))
            val count = body.getIntValue("count")
            if (user == null || item == null || count < 1) status(1)
            else {
                val amount = item.getIntValue("Goods_Price") * count
                if (user.jinbi < amount) status(1)
                else {
                    val number = "GG" + SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + nextId
                    orders.add(Order(nextId++, number, user.username, item, count, amount))
                    status(0).fluentPut("data", JSONObject().fluentPut("Ordernumber", number))
                }
            }
        }
        "/updateOrder" -> {
            val user = users[body.getString("username")]
            val order = orders.find { it.number == body.getString("orderNumber") && it.username == user?.username }
            if (user == null || order == null || order.status != 1 || user.jinbi < order.amount) status(1)
            else {
                order.address = body.getString("address") ?: ""
                user.address = order.address
                addRecord(user.username, order.amount, "-", "兑换商品")
                order.status = 2
                status(0)
            }
        }
        "/upateAddress" -> status(if (body.getString("username") in users) 0 else 1)
        "/orderList" -> {
            val state = body.getIntValue("state")
            status(0).fluentPut("data", JSONArray(orders.filter {
                it.username == body.getString("username") && (state == 0 || it.status == state)
            }.reversed().map { orderJson(it) }))
        }
        "/orderDetail" -> orders.find { it.number == body.getString("orderNumber") }
            ?.let { status(0).fluentPut("data", orderJson(it)) } ?: status(1)
        "/deleteOrder" -> status(if (orders.removeIf { it.number == body.getString("orderNumber") }) 0 else 1)
        else -> null
    }

    // A coin record; "-" takes the coins off and is refused when they are short
    private fun addRecord(username: String?, jinbi: Int, sign: String?, title: String?): JSONObject {
        val user = users[username] ?: return status(1)
        if (jinbi <= 0 || (sign != "+" && sign != "-") || (sign == "-" && user.jinbi < jinbi)) return status(1)
        user.jinbi += if (sign == "+") jinbi else -jinbi
        records.add(Record(nextId++, user.username, title ?: "", sign, jinbi, now()))
        return status(0)
    }

    private fun findGoods(id: Int?) = goods.map { it as JSONObject }.find { it.getIntValue("Id") == id }

    private fun userJson(user: User) = JSONObject().fluentPut("Id", user.id).fluentPut("Username", user.username)
        .fluentPut("Password", user.password).fluentPut("Name", user.username).fluentPut("Jinbi", user.jinbi)
        .fluentPut("Address", user.address).fluentPut("AddDate", user.addDate)

    private fun orderJson(order: Order) = JSONObject().fluentPut("Id", order.id).fluentPut("Ordernumber", order.number)
        .fluentPut("Status", order.status).fluentPut("Count", order.count).fluentPut("Amount", order.amount)
        .fluentPut("Goods_name", order.goods.getString("Goods_Name")).fluentPut("Goods_pic", order.goods.getString("Goods_Pic"))
        .fluentPut("Goods_price", order.goods.getString("Goods_Price")).fluentPut("Address", order.address)

    companion object {
        /**
         * Starts one server for this JVM (on a free port unless guagua.port is set) and points the
         * app's baseURL and picURL at it through the system properties the app reads.
         */
        @JvmStatic
        @Synchronized
        fun ensureStarted(): String {
            System.getProperty("guagua.baseURL")?.let { return it }
            val port = System.getProperty("guagua.port")?.toInt() ?: 0
            val backend = Backend(File(System.getProperty("guagua.data", "stubs/backend"))).start(port)
            System.setProperty("guagua.baseURL", backend.url)
            System.setProperty("guagua.picURL", backend.url)
            return backend.url
        }

        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("guagua.port", args.firstOrNull() ?: "8008")
            println("backend stand-in at " + ensureStarted())
        }
    }
}
