package com.welvatra.guagua

import android.app.Activity
import android.util.Log
import android.widget.Toast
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.welvatra.guagua.api.Orders
import com.welvatra.guagua.common.ShareUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConOrder(LocalActivity: Activity, navController: NavController, ordernumber: String) {
    val currentContext = LocalContext.current
    val currentActivity = currentContext as? Activity
    Log.d("currentActivity", currentActivity?.javaClass?.simpleName.toString())
    //获取用户信息
    val username = ShareUtil.getString("username", currentContext)
    val addr = ShareUtil.getString("address", currentContext)
    val addrEditValue = remember { mutableStateOf("") }//添加地址
    val showDialog = remember { mutableStateOf(false) }
    val corScope = rememberCoroutineScope()
    //加载订单
    val loadStats = remember { mutableStateOf(0) }
    val orderData = remember { mutableStateOf<Orders?>(null) }
    val fetchOrder: suspend CoroutineScope.() -> Unit = remember(orderData, ordernumber) {
        {
            try {
                val order = withContext(Dispatchers.IO) {
                    //获取订单内容
                    val get_guagua = guaguaHttp("myorder")
                    val orderJson = """{"ordernumber":"$ordernumber"}"""
                    val result = get_guagua.onpost(orderJson, null)
                    result.data
                }
                orderData.value = order

            } catch (e: Exception) {
                println("+++++++++++++++++e:" + e.message)
            }
        }
    }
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
            //盲盒信息
            ListItem(
                headlineContent = {
                    Text(orderData.value?.blindbox.toString(), fontSize = 20.sp)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White)
                    .clickable(
                        interactionSource = remember {
                            MutableInteractionSource()
                        }, indication = null, onClick = {}),
                supportingContent = {
                    Text(
                        orderData.value?.blindBoxes?.desc.toString(),
                        fontSize = 14.sp,
                        color = Color.Gray,
                        textAlign = TextAlign.Justify
                    )
                },
                leadingContent = {
                    Text(
                        "￥ ${orderData.value?.blindBoxes?.price}",
                        fontSize = 16.sp,
                        color = Color.Red
                    )
                },
                trailingContent = {
                    Text(orderData.value?.blindBoxes?.number.toString(), fontSize = 16.sp)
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
                //提交各种参数到服务器
                val get_wechat = testFunctions("order")
                val args = """{"address":"${addr.toString()}","amount":${orderData.value?.amount},"number":1,"blindbox":"${orderData.value?.blindbox.toString()}","username":"${username.toString()}"}"""
                val data = get_wechat.wechat(args)
                //获取返回的状态
                loadStats.value = data.code
                if (loadStats.value == 0){
                    //跳转到成功页面
                    currentActivity?.runOnUiThread {
                        navController.navigate(Screen.Perview.route) {
                            popUpTo(Screen.ConOrder.route) { inclusive = true }//跳转并清除订单页
                        }
                    }
                }
            }
        },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 0.dp),
            colors = ButtonDefaults.buttonColors(Color(0xFFFF9800))) {
            Text("立即寄出", fontSize = 18.sp, color = Color.White)
        }
    }
    //添加弹窗
    if (showDialog.value){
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
                    TextField(
                        value = it,
                        onValueChange = remember(addrEditValue) {
                            {
                                addrEditValue.value = it
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth(),

                        singleLine = true,
                        placeholder = { Text("添加填写地址") },
                        leadingIcon = { Text("输入填写收货地址") },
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
                        //将地址信息写入sharePrefrenc
                        corScope.launch {
                            if (addrEditValue.value.isNotEmpty()){
                                ShareUtil.putData("address", addrEditValue.value, currentContext)
                                showDialog.value = !showDialog.value
                            }else{
                                Toast.makeText(currentContext,"没呢~", Toast.LENGTH_SHORT)
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 0.dp),
                    colors = ButtonDefaults.buttonColors(Color(0xFFFF9800))) {
                    Text("添加并保存", fontSize = 18.sp, color = Color.White)
                }
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
    }
}
