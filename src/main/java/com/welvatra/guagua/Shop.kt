package com.welvatra.guagua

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.welvatra.guagua.api.Goods
import com.welvatra.guagua.api.picURL
import com.welvatra.guagua.common.ShareUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun Shop(navController: NavController) {

    val coroutineScope = rememberCoroutineScope()

    val goodsData = remember {
        mutableStateOf<List<Goods>>(emptyList())
    }
    val classid = 1
    val loadData: suspend () -> Unit = {
        try {
            goodsData.value = withContext(Dispatchers.IO) {
                getGoodsList(classid)
            }
        } catch (e: Exception) {
            println("......e:" + e.message)
        }
    }
    coroutineScope.launch {
        loadData.invoke()
    }

    // two goods per row
    val rows = goodsData.value.chunked(2)
    Column (modifier = Modifier
        .background(Color.White, RoundedCornerShape(8.dp))
        .padding(10.dp)){
        rows.forEach { rowSpaces ->
            Row (horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top){
                rowSpaces.forEach { goods ->
                    if (rowSpaces.size == 1) {
                        // a single item keeps half the width, the other half stays empty
                        Box(modifier = Modifier
                            .weight(0.5f)
                            .padding(bottom = 10.dp), contentAlignment = Alignment.TopStart){
                            Spacer(modifier = Modifier.width(100.dp))
                            GoodsItem(goods.id, goods.goods_pic, goods.goods_name, goods.goods_price, navController)
                        }
                        Spacer(modifier = Modifier.weight(0.5f))
                    }else{
                        Box (modifier = Modifier
                            .weight(1f)
                            .padding(bottom = 10.dp), contentAlignment = Alignment.TopStart){
                            Spacer(modifier = Modifier.width(100.dp))
                            GoodsItem(goods.id, goods.goods_pic, goods.goods_name, goods.goods_price, navController)
                        }
                    }
                }

            }
        }
    }
}

@Composable
fun GoodsItem(id: Int, pic: String, name: String, price: String, navController: NavController) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .width(0.5.dp)
                    .clickable {
                        navController.navigate("GoodsDetail/$id")
                    },
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
            ) {
                Column(modifier = Modifier.height(240.dp)) {
                    AsyncImage(
                        model = picURL + "/static/pics/" + pic,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(180.dp),
                        contentScale = ContentScale.FillWidth
                    )
                    Text(
                        text = name,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 5.dp),
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Row {
                        Text(
                            text = price + " 金币",
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 5.dp),
                            color = Color.Red,
                            style = MaterialTheme.typography.titleSmall,
                        )
                    }
                }
            }
        }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GoodsDetail(navController: NavController, id: Int) {
    val context = LocalContext.current
    val username = ShareUtil.getString("username",context)

    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()

    val goodsData = remember {
        mutableStateOf<Goods?>(null)
    }
    val orderNo = remember {
        mutableStateOf("")
    }


    val loadData: suspend () -> Unit = {
        try {
            goodsData.value = withContext(Dispatchers.IO) {
                getGoodsDetail(id)
            }

        } catch (e: Exception) {
            println("+++++++++++++++++e:" + e.message)
        }
    }
    coroutineScope.launch { loadData.invoke() }

    Box (modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter){
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                AsyncImage(
                    model = picURL + "/static/pics/" + goodsData.value?.goods_banner,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
            }
        }
            Button(
                onClick = { coroutineScope.launch { sheetState.show()} },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 0.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF9800)),
            ) {
                Text("立即购买")
            }
    }

    ModalBottomSheetLayout(sheetContent = {
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(12.dp))) {
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(10.dp), contentAlignment = Alignment.TopEnd){
                val interactionSource = remember {
                    MutableInteractionSource()
                }
                Icon(imageVector = Icons.Default.Close, contentDescription = null, modifier = Modifier.clickable (interactionSource = interactionSource, indication = null){
                    coroutineScope.launch {
                        sheetState.hide()
                    }
                })
            }
            val interactionSource = remember {
                MutableInteractionSource()
            }
            ListItem(
                headlineContent = {
                    Text(
                        text = goodsData.value?.goods_name ?: "",
                        modifier = Modifier.wrapContentHeight(),
                        style = MaterialTheme.typography.titleSmall,
                        lineHeight = 20.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .clickable(interactionSource = interactionSource, indication = null) {
                                                                                  },
                supportingContent = {
                    Text(
                        text = goodsData.value?.goods_price?.let { "$it 金币" } ?: "",
                        color = Color(0xFFFF0000)
                    )
                },
                leadingContent = {
                    AsyncImage(
                        model = (picURL + "/static/pics/" + goodsData.value?.goods_pic),
                        contentDescription = null,
                        modifier = Modifier
                            .width(80.dp)
                            .height(80.dp),
                        contentScale = ContentScale.FillBounds
                    )
                },
                colors = ListItemDefaults.colors(
                    containerColor = Color.White,
                    leadingIconColor = Color(0xFF4CAF50),
                    trailingIconColor = Color.LightGray
                ),
            )

            val quantity = remember {
                mutableStateOf(1)
            }

            val total = remember {
                mutableStateOf(0)
            }

            Row(modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(horizontal = 20.dp, vertical = 10.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "数量：", fontSize = 16.sp)
                QuantitySelector(quantity.value){ newQuantity ->
                    quantity.value = newQuantity
                }
            }
            Button(
                onClick = {
                    if (username.isNullOrEmpty()){
                        navController.navigate("login")
                        return@Button
                    }
                          val submitOrder: suspend () -> Unit = submitOrder@{
                              try {
                                          // price text without the decimal point, last two digits are the fraction
                                          val priceStr = goodsData.value?.goods_price?.replace(".","")
                                          val price = priceStr?.substring(0, priceStr.length-2)?.toInt()
                                          total.value = (price ?: 0) * quantity.value
                                          val payload = Order(order_user_account = username, order_goods_id = id, order_price = total.value, order_date = "", order_status = 0,order_goods_count = quantity.value)
                                          withContext(Dispatchers.IO) {
                                              val info: Order? = createOrder(payload)
                                              println("++++++++++++++++++info:" + info)
                                              orderNo.value = info?.order_no ?: ""
                                          }
                                      } catch (e: Exception) {
                                          Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
                                      }
                                      if (orderNo.value.isEmpty()) {
                                          return@submitOrder
                                      }
                                      navController.navigate("Confirm/${orderNo.value}/${total.value}")

                                  }
                    coroutineScope.launch (){
                            submitOrder.invoke()
                    }


                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 0.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF9800)),
            ) {
                Text("确定")
            }
        }

    }, sheetState = sheetState) {
    }
}

@Composable
fun QuantitySelector(
    quantity: Int,
    onQuantityChanged: (Int) -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically   ) {
        IconButton(
            onClick = {
                if (quantity > 1) {
                    onQuantityChanged(quantity - 1)
                }
            }) {
            Icon(imageVector = Icons.Filled.Remove,
                contentDescription = "Decrement")
        }
        Text(
            text = quantity.toString(),
            modifier = Modifier.padding(horizontal = 8.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold)
        IconButton(
            onClick = { onQuantityChanged(quantity + 1)
         }) {
            Icon(imageVector = Icons.Filled.Add,
                contentDescription = "Increment")
        }
    }
}
