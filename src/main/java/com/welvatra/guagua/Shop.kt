/*
 * Shows the shop's goods as a two-column grid of cards and a detail screen with a bottom sheet for
 * buying. Shop loads the goods list for one class on the IO dispatcher into Compose state and lays
 * it out in rows of two. Each GoodsItem card navigates to GoodsDetail/{id}, which goodsDetailRoute
 * turns back into an id for GoodsDetail. GoodsDetail loads one goods record into a state holder
 * shared by its page content, the sheet's price, stock and thumbnail slots and BuyClickHandler,
 * together with the quantity chosen in QuantitySelector. Buying needs a stored username; without
 * one the sheet starts MainActivity instead.
 */
package com.welvatra.guagua

import android.content.Intent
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
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import coil.compose.AsyncImage
import com.welvatra.guagua.api.Goods
import com.welvatra.guagua.api.getGoodsList
import com.welvatra.guagua.api.picURL
import com.welvatra.guagua.common.ShareUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun Shop(navController: NavController) {

    // The scope belongs to this composition, so any load still running is cancelled once Shop
    // leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    // Starts empty, so the first frame draws no rows; assigning a list later triggers the
    // recomposition that builds the grid.
    val goodsData = remember {
        mutableStateOf<List<Goods>>(emptyList())
    }
    val classid = 1
    // The fetch runs on Dispatchers.IO and its result is assigned back on the scope's dispatcher;
    // on any exception only the message is printed and goodsData keeps its previous value, so a
    // failed first load leaves the grid empty.
    val loadData: suspend () -> Unit = {
        try {
            goodsData.value = withContext(Dispatchers.IO) {
                getGoodsList(classid)
            }
        } catch (e: Exception) {
            println("......e:" + e.message)
        }
    }
    // The launch sits directly in the composable body, so every run of Shop's body starts another
    // load, including the recomposition caused by the previous load's assignment.
    coroutineScope.launch {
        loadData.invoke()
    }

    // two goods per row
    val rows = goodsData.value.chunked(2)
    Column (modifier = Modifier
        .background(Color.White, RoundedCornerShape(8.dp))
        .padding(10.dp)){
        // chunked(2) gives full pairs plus one shorter last row for an odd count, e.g. 5 goods
        // become rows of 2, 2 and 1.
        rows.forEach { rowSpaces ->
            Row (horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top){
                // The size check is per row, so only an odd count's last row takes the single-item
                // branch.
                rowSpaces.forEach { goods ->
                    if (rowSpaces.size == 1) {
                        // a single item keeps half the width, the other half stays empty
                        Box(modifier = Modifier
                            .weight(0.5f)
                            .padding(bottom = 10.dp), contentAlignment = Alignment.TopStart){
                            Spacer(modifier = Modifier.width(100.dp))
                            GoodsItem(goods.id, goods.goods_pic, goods.goods_name, goods.goods_price, navController)
                        }
                        // This empty weighted spacer takes the other half, so a lone card stays as
                        // wide as the cards in paired rows.
                        Spacer(modifier = Modifier.weight(0.5f))
                    }else{
                        // With two goods each box has weight 1f, so the row width minus the 10.dp
                        // gap is split evenly.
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

/**
 * Draws one clickable goods card; all values are shown as given, and only id is used for
 * navigation.
 */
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
                        // The id is put into the route path, e.g. id 7 gives "GoodsDetail/7",
                        // which goodsDetailRoute reads back as an Int argument.
                        navController.navigate("GoodsDetail/$id")
                    },
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
            ) {
                // The fixed 240.dp height holds the 180.dp image plus the name and price rows, so
                // cards in a row line up.
                Column(modifier = Modifier.height(240.dp)) {
                    // The image address is built by plain concatenation, e.g. pic "a.png" gives
                    // picURL followed by "/static/pics/a.png".
                    AsyncImage(
                        model = picURL + "/static/pics/" + pic,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(180.dp),
                        contentScale = ContentScale.FillWidth
                    )
                    // Long names are cut to a single line so they cannot push the price row out of
                    // the fixed height.
                    Text(
                        text = name,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 5.dp),
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Row {
                        // The price string is shown as received with a fixed suffix; it is not
                        // parsed or formatted.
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
    // The username is read while composing, and the buy check below uses this captured value.
    val username = ShareUtil.getString("username",context)

    // The sheet starts hidden and is opened only from the bottom button below.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()

    val goodsData = remember {
        mutableStateOf<Goods?>(null)
    }
    // Starts empty and is handed, together with status, to BuyClickHandler.
    val orderNo = remember {
        mutableStateOf("")
    }


    // If loadGoodsDetail throws, goodsData stays null, and every reader of goodsData below
    // receives that null holder.
    val loadData: suspend () -> Unit = {
        try {
            goodsData.value = withContext(Dispatchers.IO) {
                loadGoodsDetail(id)
            }

        } catch (e: Exception) {
            println("+++++++++++++++++e:" + e.message)
        }
    }
    // As in Shop, each run of this body launches another load.
    coroutineScope.launch { loadData.invoke() }

    // Children of a Box are drawn in order, so the button is drawn over the bottom edge of the
    // list.
    Box (modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter){
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                // The state holder itself is passed, so the content recomposes when the load
                // assigns a value.
                GoodsItemContent(goodsData)
            }
        }
            Button(
                onClick = { coroutineScope.launch { showBottomSheet(sheetState) } },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 0.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF9800)),
                content = ComposableSingletons.ShopContent.buyButtonText
            )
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
                // With indication null the close icon shows no ripple; its onClick is the lambda
                // that hideSheetAction returns, built during composition.
                Icon(imageVector = Icons.Default.Close, contentDescription = null, modifier = Modifier.clickable (interactionSource = interactionSource, indication = null,
                    onClick = hideSheetAction(coroutineScope, sheetState)))
            }
            val interactionSource = remember {
                MutableInteractionSource()
            }
            // Price, stock and thumbnail slots all read the same goodsData holder as the page
            // content.
            ListItem(
                headlineContent = {
                    GoodsPriceText(goodsData)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .clickable(interactionSource = interactionSource, indication = null) {
                                                                                  },
                supportingContent = {
                    GoodsStockText(goodsData)
                },
                leadingContent = {
                    GoodsPicThumb(goodsData)
                },
                colors = ListItemDefaults.colors(
                    containerColor = Color.White,
                    leadingIconColor = Color(0xFF4CAF50),
                    trailingIconColor = Color.LightGray
                ),
            )

            // Remembered inside the sheet content, so the chosen quantity survives recomposition;
            // it starts at 1, and QuantityChangeListener gets the holder itself.
            val quantity = remember {
                mutableStateOf(1)
            }

            // Starts at 0 and is passed to BuyClickHandler along with orderNo.
            val status = remember {
                mutableStateOf(0)
            }

            Row(modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(horizontal = 20.dp, vertical = 10.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "数量：", fontSize = 16.sp)
                QuantitySelector(quantity.value, QuantityChangeListener(quantity))
            }
            // The username check runs first, so BuyClickHandler is only built and invoked when a
            // non-empty username was read.
            Button(
                onClick = {
                    if (username.isNullOrEmpty()){
                        // 未登录时打开登录
                        context.startActivity(Intent(context, MainActivity::class.java))
                        // Leaves only this onClick lambda, so nothing after the login start runs
                        // on this click.
                        return@Button
                    }
                    BuyClickHandler(coroutineScope, goodsData, quantity, context, navController,
                        Ref.ObjectRef<String?>().also { it.element = username }, id, status, orderNo).invoke()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 0.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF9800)),
                content = ComposableSingletons.ShopContent.sheetBuyButtonText
            )
        }

    }, sheetState = sheetState, content = ComposableSingletons.ShopContent.sheetBackgroundContent)
}

/**
 * Holds no state of its own: it shows the quantity passed in and only reports the new value, so
 * the caller must store it for the display to change.
 */
@Composable
fun QuantitySelector(
    quantity: Int,
    onQuantityChanged: (Int) -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically   ) {
        IconButton(
            onClick = {
                if (quantity > 1) {
                    // The lower bound is 1: at 1 the minus button does nothing, at 3 it reports 2.
                    onQuantityChanged(quantity - 1)
                }
            }) {
            ComposableSingletons.ShopContent.decreaseIcon()
        }
        Text(
            text = quantity.toString(),
            modifier = Modifier.padding(horizontal = 8.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold)
        // No upper bound is applied here; each tap reports one more than the shown value.
        IconButton(
            onClick = { onQuantityChanged(quantity + 1)
         }) {
            ComposableSingletons.ShopContent.increaseIcon()
        }
    }
}

// Screen of the route GoodsDetail/{id}: reads the route's id
@Composable
fun goodsDetailRoute(navController: NavController) {
    // The cast throws ClassCastException when the current owner is not a NavBackStackEntry, so
    // this only works as a navigation destination.
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    // Missing arguments fall back to 0, and Bundle.getInt also returns 0 for a missing key, so id
    // 0 covers both cases.
    GoodsDetail(navController, entry.arguments?.getInt("id") ?: 0)
}
