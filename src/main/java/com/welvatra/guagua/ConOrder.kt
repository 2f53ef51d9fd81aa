/*
 * Builds an order confirmation screen that shows the stored delivery address, the fetched order's
 * goods, total and order number, and a button that hands everything to confirmPay. On each
 * composition the username and address are read from ShareUtil, and the order is loaded on the IO
 * dispatcher into orderData, which the goods, total and number views read. Tapping the address row
 * opens a dialog whose text field fills addrEditValue. Saving runs saveAddressAction, which calls
 * updateAddress and, only when it returns 0, stores the typed address in ShareUtil and closes the
 * dialog. conOrderRoute takes the order number from the navigation back stack entry and passes it
 * to ConOrder.
 */
package com.welvatra.guagua

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.welvatra.guagua.api.Orders
import com.welvatra.guagua.api.updateAddress
import com.welvatra.guagua.common.ShareUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * LocalActivity is the caller's Activity and is passed to confirmPay alongside currentActivity,
 * which is derived separately from the composition context.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConOrder(LocalActivity: Activity, navController: NavController, ordernumber: String) {
    val currentContext = LocalContext.current
    // as? yields null when the composition context is not itself an Activity, for example a
    // wrapped context, so currentActivity and the log line can be null.
    val currentActivity = currentContext as? Activity
    Log.d("currentActivity", currentActivity?.javaClass?.simpleName.toString())
    //获取用户信息
    val username = ShareUtil.getString("username", currentContext)
    // Read synchronously on every composition, so the address row always reflects what ShareUtil
    // holds at that moment; after a successful save, the recomposition caused by closing the
    // dialog picks up the newly stored value.
    val addr = ShareUtil.getString("address", currentContext)
    // Starts empty each time ConOrder enters composition and is not prefilled from addr, so the
    // save button does nothing until the user types.
    val addrEditValue = remember { mutableStateOf("") }//添加地址
    val showDialog = remember { mutableStateOf(false) }
    val corScope = rememberCoroutineScope()
    //加载订单
    val loadStatus = remember { mutableStateOf(0) }
    // Stays -1 until a save attempt finishes; saveAddressAction counts only a 0 from updateAddress
    // as success and writes -1 on any exception.
    val saveStatus = remember { mutableStateOf(-1) }
    val orderData = remember { mutableStateOf<Orders?>(null) }
    // Remembered against orderData and ordernumber, so the same lambda is reused across
    // recompositions until the order number changes; it loads the detail off the main thread and
    // only then writes orderData, which recomposes the views that read it.
    val fetchOrder: suspend CoroutineScope.() -> Unit = remember(orderData, ordernumber) {
        {
            try {
                val order = withContext(Dispatchers.IO) {
                    //获取订单内容
                    loadOrderDetail(ordernumber)
                }
                orderData.value = order

            } catch (e: Exception) {
                // On failure orderData keeps its previous value, null before the first successful
                // load, so the goods views receive no order.
                println("+++++++++++++++++e:" + e.message)
            }
        }
    }
    // The scope from rememberCoroutineScope is cancelled when ConOrder leaves composition, which
    // also cancels a fetch still in flight.
    corScope.launch(block = fetchOrder)
    Log.d("OrderData", orderData.value.toString())
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 20.dp)

        ) {
            //收获地址
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp)
                    .clickable(
                        onClick = remember(showDialog) {
                            {
                                //等待用户添加修改地址
                                showDialog.value = !showDialog.value
                            }
                        },
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        imageVector = Icons.Filled.LocationOn,
                        contentDescription = null,
                        tint = Color(0xFFFF8C00)
                    )
                    // Only a missing stored address shows the prompt; any stored string, as it
                    // stands, is shown as the address.
                    if (addr==null){
                        Text(
                            text = "点击填写收货地址",
                            fontSize = 15.sp
                        )
                    }else{
                        Text(
                            text = addr.toString(),
                            fontSize = 15.sp
                        )
                    }

                }
                // The edit icon has no handler of its own; taps reach the enclosing row's
                // clickable, which toggles the dialog.
                Icon(
                    imageVector = Icons.Filled.Edit,
                    contentDescription = null,
                    tint = Color(0xFFC7C5C3)
                )
            }

        }
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 20.dp)
            ) {
            //商品信息
            ListItem(
                headlineContent = {
                    GoodsNameText(orderData)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White)
                    .clickable(
                        interactionSource = remember {
                            // The goods item gets an empty onClick with no indication, so tapping
                            // it does nothing and shows no ripple.
                            MutableInteractionSource()
                        }, indication = null, onClick = {}),
                supportingContent = {
                    GoodsPriceText(orderData)
                },
                leadingContent = {
                    GoodsImage(orderData)
                },
                trailingContent = {
                    CountText(orderData)
                },
                colors = ListItemDefaults.colors(
                    containerColor = Color.White,
                    leadingIconColor = Color(0xFF4CAF50),
                    trailingIconColor = Color.LightGray,
                )
            )

            //总价金额
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "商品总价", fontSize = 15.sp)
                // Reads orderData.value directly, so this text and the order number below update
                // as soon as fetchOrder stores the order.
                Text(text = "${orderData.value?.amount} 金币", fontSize = 15.sp, color = Color.Red)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "订单编号：", fontSize = 16.sp)
                Text(text = "${orderData.value?.ordernumber}", fontSize = 14.sp, color = Color.DarkGray)
            }
        }
        //提交订单按钮
        Button(onClick = {
            //点击按钮执行相应操作
            //准备提交订单
            corScope.launch {
                //提交各种参数到服务器, 成功后跳转到订单页
                confirmPay(Ref.ObjectRef<Activity?>().also { it.element = currentActivity }, navController, currentContext,
                    LocalActivity, Ref.ObjectRef<String?>().also { it.element = username },
                    Ref.ObjectRef<String?>().also { it.element = addr }, orderData, loadStatus)
            }
        },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 0.dp),
            colors = ButtonDefaults.buttonColors(Color(0xFFFF9800)),
            content = confirmOrderButtonText)
    }
    //添加弹窗
    if (showDialog.value){
        // The dialog is drawn only while showDialog is true, so each toggle in onDismissRequest
        // and on the close icon flips it back to false and removes the dialog.
        Dialog(
            onDismissRequest = remember(showDialog) {
                {
                    showDialog.value = !showDialog.value
                }
            }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White, shape = RoundedCornerShape(12.dp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                //设置右上角关闭按钮
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .padding(10.dp),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // The close icon is clickable without a ripple because indication is null.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = remember(showDialog) {
                                {
                                    showDialog.value = !showDialog.value
                                }
                            }
                        )
                    )
                }
                //编辑地址
                addrEditValue.value.let {
                    // The field shows addrEditValue, and each edit goes through
                    // AddressChangeHandler, which is given that same state.
                    TextField(
                        value = it,
                        onValueChange = AddressChangeHandler(addrEditValue),
                        modifier = Modifier
                            .fillMaxWidth(),

                        singleLine = true,
                        placeholder = addressPlaceholder,
                        leadingIcon = addressIcon,
                        colors = TextFieldDefaults.outlinedTextFieldColors(//文本框自定义颜色
                            focusedBorderColor = Color(0xFFFF9800),
                            unfocusedBorderColor = Color(0xFFFF9800),
                        )
                    )
                }

                //保存按钮
                Spacer(modifier = Modifier.height(10.dp))
                Button(
                    onClick = {
                        //保存地址, 成功后写入sharePrefrence
                        if (addrEditValue.value.isNotEmpty()){
                            // Hands over the state holders rather than their values, so
                            // saveAddressAction can write the result code, close the dialog and
                            // read the final typed text after the call returns.
                            saveAddressAction(corScope, currentContext, username, saveStatus, showDialog, addrEditValue)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 0.dp),
                    colors = ButtonDefaults.buttonColors(Color(0xFFFF9800)),
                    content = saveAddressButtonText)
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
    }
}

/**
 * Runs in the screen's scope, so the save is cancelled with the screen; the network call runs on
 * Dispatchers.IO, and the result handling resumes on the scope's own dispatcher.
 */
private fun saveAddressAction(
    scope: CoroutineScope,
    context: Context,
    username: String?,
    status: MutableState<Int>,
    editShowDialog: MutableState<Boolean>,
    addressInfo: MutableState<String>
) {
    // 在这里处理保存地址的逻辑
    scope.launch {
        withContext(Dispatchers.IO) {
            try {
                // A null username throws at !!, which the catch below absorbs and marks as failed.
                status.value = updateAddress(username!!)
            } catch (e: Exception) {
                println("+++++++++++++++++e:${e.message}")
                // Any exception, including the null username, leaves -1, which skips the success
                // branch below.
                status.value = -1
            }

        }
        // Only 0 counts as success; on any other code the dialog stays open, no message is shown
        // and nothing is stored.
        if (status.value == 0) {
            context.toast("保存成功!")
            // Closing the dialog and storing the address happen before the coroutine yields, so
            // the recomposition scheduled by this write runs after the address has been handed to
            // ShareUtil.
            editShowDialog.value = false
            // What is stored is the text the user typed, taken from addressInfo, not anything
            // returned by updateAddress.
            ShareUtil.putString("address", addressInfo.value, context)
        }

    }
}

// Screen of the route ConOrder/{ordernumber}: reads the route's order number
@Composable
fun conOrderRoute(activity: Activity, navController: NavController) {
    // Inside a NavHost destination the ViewModelStoreOwner is the back stack entry; the plain as
    // throws ClassCastException if this runs anywhere else.
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    // A missing ordernumber argument becomes an empty string rather than null, so ConOrder always
    // receives a non-null order number.
    ConOrder(activity, navController, entry.arguments?.getString("ordernumber") ?: "")
}
