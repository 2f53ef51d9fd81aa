/*
 * Lays out one order as two rows: the goods picture, name, price, count and order number beside
 * the state label, then the total with a delete button and, for an unpaid order, a pay button. The
 * picture, name and count helpers read a state copy of the order, while the price, number, total
 * and state label come straight from the orders argument. Deleting is handed to DeleteOrderHandler
 * along with the shared order list and status states.
 */
package com.welvatra.guagua

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.welvatra.guagua.api.Orders
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * One order card: picture, name, price, count and state; delete, and pay while the order is unpaid
 * (status 1).
 */
@Composable
fun ColumnScope.OrderCardContent(
    orders: Orders,
    navController: NavHostController,
    scope: CoroutineScope,
    context: Context,
    status: MutableState<Int>,
    username: Ref.ObjectRef<String>,
    statusHolder: Ref.ObjectRef<MutableState<Int>>,
    ordersData: MutableState<List<Orders>>
) {
    // Keyed on orders, so a different order object passed in starts a fresh state that holds it.
    val orderData = remember(orders) { mutableStateOf<Orders?>(orders) }
    Row(Modifier.fillMaxWidth().padding(10.dp), Arrangement.spacedBy(10.dp), Alignment.Top) {
        GoodsImage(orderData)
        Column(Modifier.weight(1f)) {
            GoodsNameText(orderData)
            Text(text = "${orders.goods_price}金币", color = Color.Red, fontSize = 15.sp)
            CountText(orderData)
            Text(text = "订单号：${orders.ordernumber}", color = Color.Gray, fontSize = 12.sp)
        }
        // Any status other than 1 is shown as paid.
        Text(text = if (orders.status == 1) "待支付" else "已支付", color = Color(0xFFE0392E), fontSize = 14.sp)
    }
    Row(Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 5.dp), Arrangement.spacedBy(10.dp, Alignment.End)) {
        Text(text = "合计：${orders.amount}金币", fontSize = 14.sp, modifier = Modifier.weight(1f))
        OutlinedButton(onClick = DeleteOrderHandler(scope, context, orders, status, username, statusHolder, ordersData)) {
            Text("删除")
        }
        if (orders.status == 1) {
            // For order number "A1" this opens "ConOrder/A1", the route OrderActivity declares
            // with an ordernumber argument.
            Button(onClick = { navController.navigate("ConOrder/${orders.ordernumber}") },
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF9800))) {
                Text("去支付")
            }
        }
    }
}
