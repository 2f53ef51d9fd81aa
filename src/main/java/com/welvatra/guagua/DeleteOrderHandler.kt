package com.welvatra.guagua

import android.content.Context
import androidx.compose.runtime.MutableState
import com.welvatra.guagua.api.Orders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class DeleteOrderHandler(
    private val scope: CoroutineScope,
    private val context: Context,
    private val items: Orders,
    private val status: MutableState<Int>,
    private val username: Ref.ObjectRef<String>,
    private val statusHolder: Ref.ObjectRef<MutableState<Int>>,
    private val ordersData: MutableState<List<Orders>>
) : () -> Unit {
    /**
     * Both coroutines run in scope, and nothing here waits for the delete to finish before the
     * refresh is launched.
     */
    override fun invoke() {
        scope.launch {
            DeleteOrderCoroutine(items, status).execute()
        }
        // Status is read right after launching, not after the delete finishes
        if (status.value == 0) {
            toast(context, "删除成功!")
            scope.launch {
                RefreshOrders(username, statusHolder, ordersData).execute()
            }
        }
    }
}
