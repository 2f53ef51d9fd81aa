package com.welvatra.guagua

import android.content.Context
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.welvatra.guagua.api.Goods
import com.welvatra.guagua.api.Pay

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


/**
 * 兑换按钮的点击处理：
 *
 *   1. 商品价格 × 数量 = 订单金额
 *   2. 在 IO 线程中调用 Pay() 下单
 *   3. status 为 1 时表示金币不足 → Toast 提示
 *   4. status 为 0 且拿到订单号时跳转到订单确认页
 */
class BuyClickHandler(
    private val scope: CoroutineScope,
    private val goodsData: MutableState<Goods?>,
    private val quantity: MutableState<Int>,
    private val context: Context,
    private val navController: NavController,
    private val username: Ref.ObjectRef<String?>,
    private val id: Int,
    private val status: MutableState<Int>,
    private val orderNo: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The amount is fixed at click time. A missing goods record or price counts as 0. For
        // example, price 12 × quantity 3 gives 36.
        val amount = (goodsData.value?.goods_price?.toInt() ?: 0) * quantity.value
        scope.launch {
            withContext(Dispatchers.IO) {
                // Any exception, including a null response or a missing key, is printed and leaves
                // status -1, unless the server has already answered 1.
                try {
                    status.value = -1
                    val data = Pay(username.element!!, quantity.value, id, amount)
                    status.value = data.getInt("status")
                    // Status is already written; a missing "data" or "Ordernumber" turns a 0 into -1
                    // below.
                    val inner = data.getJSONObject("data")
                    orderNo.value = inner.getString("Ordernumber")
                    Log.d("result", "${orderNo.value}")
                } catch (e: Exception) {
                    println("+++++++++++++++++e:${e.message}")
                    if (status.value == 0) status.value = -1
                }
            }
            // This runs after the IO block returns, so it sees what that block wrote.
            if (status.value == 1) {
                context.toast("金币不足,不能兑换商品!")
            } else if (status.value == 0) {
                navController.navigate("ConOrder/${orderNo.value}")
            }
        }
    }
}
