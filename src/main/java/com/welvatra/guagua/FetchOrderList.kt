/*
 * Returns the order list from OrderList for the user in username and the status value statusHolder
 * currently points to.
 */
package com.welvatra.guagua

import androidx.compose.runtime.MutableState
import com.welvatra.guagua.api.Orders
import com.welvatra.guagua.api.OrderList
import kotlin.jvm.internal.Ref

class FetchOrderList(
    private val username: Ref.ObjectRef<String>, private val statusHolder: Ref.ObjectRef<MutableState<Int>>
) {
    suspend fun execute(): List<Orders> {
        // !! throws NullPointerException when username holds null.
        return OrderList(username.element!!, statusHolder.element.value)
    }
}
