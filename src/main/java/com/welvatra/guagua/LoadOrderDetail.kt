/*
 * Fetches one order's details by order number through OrderDetail.
 */
package com.welvatra.guagua

import com.welvatra.guagua.api.OrderDetail
import com.welvatra.guagua.api.Orders

/**
 * 加载订单详情数据
 */
internal suspend fun loadOrderDetail(ordernumber: String): Orders {
    return OrderDetail(ordernumber)
}
