package com.welvatra.guagua.api

// 服务器配置
// Set through the system properties guagua.baseURL / guagua.picURL; the given servers are the default.
val baseURL = System.getProperty("guagua.baseURL") ?: "http://203.0.113.10:8008"
val picURL = System.getProperty("guagua.picURL") ?: "http://203.0.113.10:8010"
