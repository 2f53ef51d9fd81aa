package com.welvatra.guagua

import android.util.Log
import androidx.compose.runtime.MutableState
import com.welvatra.guagua.api.DeleteOrder
import com.welvatra.guagua.api.Orders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes one order on the IO dispatcher; any failure is logged under tag "result", not rethrown,
 * and leaves status -1.
 */
class DeleteOrderCoroutine(private val items: Orders, private val status: MutableState<Int>) {
    suspend fun execute() {
        try {
            withContext(Dispatchers.IO) {
                deleteOrderItem(items, status)
            }
        } catch (e: Exception) {
            Log.d("result", "$e")
            status.value = -1
        }
    }
}

/**
 * Deletes the order on the server; status gets the server's status (0 deleted).
 */
suspend fun deleteOrderItem(items: Orders, status: MutableState<Int>) {
    status.value = DeleteOrder(items.ordernumber)
}
