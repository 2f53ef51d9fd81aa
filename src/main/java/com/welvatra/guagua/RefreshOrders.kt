/*
 * Reloads the order list on the IO dispatcher and stores it in ordersData; a failure is logged
 * under tag "result", not rethrown, and leaves ordersData as it was.
 */
package com.welvatra.guagua

import android.util.Log
import androidx.compose.runtime.MutableState
import com.welvatra.guagua.api.Orders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class RefreshOrders(
    private val username: Ref.ObjectRef<String>,
    private val statusHolder: Ref.ObjectRef<MutableState<Int>>,
    private val ordersData: MutableState<List<Orders>>
) {
    suspend fun execute() {
        try {
            val orders = withContext(Dispatchers.IO) {
                FetchOrderList(username, statusHolder).execute()
            }
            // Set after withContext returns, back on the caller's dispatcher.
            ordersData.value = orders
        } catch (e: Exception) {
            Log.d("result", "$e")
        }
    }
}
