package com.welvatra.guagua

import androidx.compose.runtime.MutableState

import com.welvatra.guagua.api.ConPay
import com.welvatra.guagua.api.Orders

import kotlin.jvm.internal.Ref

/**
 * 订单支付的挂起函数
 */
private suspend fun payOrder(
    orderData: MutableState<Orders?>,
    username: Ref.ObjectRef<String?>,
    address: Ref.ObjectRef<String?>,
    status: MutableState<Int>
) {
    // Any failure, including a null field hit by !!, is only printed, so status keeps its earlier
    // value.
    try {
        val result = ConPay(
            getOrderData(orderData)?.ordernumber!!,
            username.element!!,
            address.element!!,
            getOrderData(orderData)?.amount!!
        )
        setStatus(status, result)
    } catch (e: Exception) {
        println("+++++++++++++++++e:" + e.message)
    }
}
