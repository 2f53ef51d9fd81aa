package com.welvatra.guagua

import android.util.Log
import androidx.compose.runtime.MutableState
import com.welvatra.guagua.api.DeleteOrder
import com.welvatra.guagua.api.Orders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes one order on the IO dispatcher; any failure is logged under tag "result" and not
 * rethrown.
 */
class DeleteOrderCoroutine(private val items: Orders, private val status: MutableState<Int>) {
    suspend fun execute() {
        try {
            withContext(Dispatchers.IO) {
                deleteOrderItem(items, status)
            }
        } catch (e: Exception) {
            Log.d("result", "$e")
        }
    }
}

/**
 * Deletes the order on the server; status gets the server's status (0 deleted).
 */
suspend fun deleteOrderItem(items: Orders, status: MutableState<Int>) {
    status.value = DeleteOrder(items.ordernumber)
}
