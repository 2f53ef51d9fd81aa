/*
 * Draws one white Card, full size with 10 dp padding, for each order in ordersData, in list order,
 * each filled by OrderCardContent. Each card also receives the navigation controller, scope,
 * context, status, the username and status references and ordersData itself, so every card works
 * on the same shared state as this list.
 */
package com.welvatra.guagua

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.welvatra.guagua.api.Orders
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class OrderListItems(
    private val ordersData: MutableState<List<Orders>>,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val context: Context,
    private val status: MutableState<Int>,
    private val username: Ref.ObjectRef<String>,
    private val statusHolder: Ref.ObjectRef<MutableState<Int>>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Reading ordersData.value during composition makes this recompose whenever a new list is
        // assigned, as RefreshOrders does.
        for (orders in ordersData.value) {
            Card(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                content = {
                    OrderCardContent(
                        orders,
                        navController,
                        scope,
                        context,
                        status,
                        username,
                        statusHolder,
                        ordersData
                    )
                }
            )
        }
        // With an empty list the loop draws no card, so NullImage is shown in its place.
        if (ordersData.value.isEmpty()) {
            NullImage()
        }
    }
}
