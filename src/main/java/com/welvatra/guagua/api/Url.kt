package com.welvatra.guagua.api

// 服务器配置
val baseURL = "http://203.0.113.10:8008"
val picURL = "http://203.0.113.10:8010"
