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
     * One coroutine in scope: the delete, then, once it has finished, the refresh.
     */
    override fun invoke() {
        scope.launch {
            DeleteOrderCoroutine(items, status).execute()
            // Status is read after the delete finishes
            if (status.value == 0) {
                context.toast("删除成功!")
                RefreshOrders(username, statusHolder, ordersData).execute()
            }
        }
    }
}
