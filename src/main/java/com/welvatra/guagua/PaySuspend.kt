package com.welvatra.guagua

import androidx.compose.runtime.MutableState

import com.welvatra.guagua.api.ConPay
import com.welvatra.guagua.api.Orders

import kotlin.jvm.internal.Ref

/**
 * 订单支付的挂起函数
 */
internal suspend fun payOrder(
    orderData: MutableState<Orders?>,
    username: Ref.ObjectRef<String?>,
    address: Ref.ObjectRef<String?>,
    status: MutableState<Int>
) {
    // Any failure, including a null field hit by !!, is printed and sets status to -1.
    try {
        val result = ConPay(
            orderData.value?.ordernumber!!,
            username.element!!,
            address.element!!,
            orderData.value?.amount!!
        )
        status.value = result
    } catch (e: Exception) {
        println("+++++++++++++++++e:" + e.message)
        status.value = -1
    }
}
