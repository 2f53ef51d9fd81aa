/*
 * Pays an order, then on success routes back and opens the order screen. payOrder runs on the IO
 * dispatcher and writes its outcome into status, which is read only after withContext returns.
 */
package com.welvatra.guagua

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.welvatra.guagua.api.Orders

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun confirmPay(
    currentActivity: Ref.ObjectRef<Activity?>,
    navController: NavController,
    context: Context,
    activity: Activity,
    username: Ref.ObjectRef<String?>,
    address: Ref.ObjectRef<String?>,
    orderData: MutableState<Orders?>,
    status: MutableState<Int>
) {
    withContext(Dispatchers.IO) {
        payOrder(orderData, username, address, status)
    }
    // Only 0 continues; -1 from a failure, or any other result, skips navigation and the toast.
    if (status.value == 0) {
        // A null activity gives "null" here, which matches no branch, so no route is navigated but
        // OrderActivity is still started.
        val fromActivity = currentActivity.element?.javaClass?.simpleName.toString()
        if (fromActivity == "EntryActivity") {
            navController.navigate("EntryMain")
        } else if (fromActivity == "TaskActivity") {
            navController.navigate("Money")
        } else if (fromActivity == "OrderActivity") {
            navController.navigate("Order")
        }
        context.startActivity(Intent(activity, OrderActivity::class.java)) //返回订单
        context.toast("订单支付成功!")
    }
}
