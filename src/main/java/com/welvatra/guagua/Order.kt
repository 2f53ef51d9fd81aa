/*
 * Shows the user's orders under three status tabs and reloads them from OrderList whenever Order
 * recomposes. The user name comes from ShareUtil, and the selected tab index doubles as the status
 * filter for the query. The fetched list lives in ordersData. That state object is handed, with
 * the tab state and navigation controller, to OrderListItems, which renders inside a single
 * LazyColumn item. NullImage and TabTitle are small pieces for an empty-list message and tab
 * labels.
 */
package com.welvatra.guagua

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.welvatra.guagua.api.OrderList
import com.welvatra.guagua.api.Orders
import com.welvatra.guagua.common.ShareUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

@Composable
fun Order(navController: NavHostController) {
    // Held as a state object rather than delegated, so it is read through .value. The index (0 to
    // 2) is also the status filter passed to OrderList.
    val selectedTabIndex = remember {mutableStateOf(0)}
    // Starts empty and is replaced as a whole after each successful load; a failed load leaves the
    // old list in place.
    val ordersData = remember {
        mutableStateOf(listOf<Orders>())
    }
    val context = LocalContext.current
    // Read on every composition. It may be null, which the load below turns into a logged
    // exception.
    val userName = ShareUtil.getString("username", context)
    val scope = rememberCoroutineScope()
    val status = remember {
        mutableStateOf(0)
    }
    // 页签数据
    val tabs = listOf("全部", "待支付", "已支付")

    // 每次重组时加载订单数据
    scope.launch {
        try {
            // The launch sits in the composable body, so a new load starts on each recomposition,
            // not only on tab clicks. The query runs on Dispatchers.IO, and its result is assigned
            // back in the scope's own context.
            ordersData.value = withContext(Dispatchers.IO) {
                // A null userName makes !! throw. The catch below logs it, and ordersData keeps its
                // previous list.
                OrderList(userName!!, selectedTabIndex.value)
            }
        } catch (e: Exception) {
            Log.d("result", e.toString())
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The indicator indexes tabPositions with the selected index. That stays within 0 to 2
        // because only the tabs loop below sets it. The empty divider removes the default line
        // under the row.
        TabRow(
            selectedTabIndex = selectedTabIndex.value,
            modifier = Modifier.wrapContentWidth(),
            containerColor = Color.White,
            contentColor = Color.Black,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex.value]),
                    color = Color(0xFFE0392E)
                )
            },
            divider = {}
        ) {
            // Tab order follows the tabs list, so each position matches the filter value sent to
            // OrderList.
            tabs.forEachIndexed { index, name ->
                Tab(
                    selected = selectedTabIndex.value == index,
                    onClick = { selectedTabIndex.value = index },
                    text = {
                        TabTitle(title = name)
                    },
                    // 去除点击效果
                    interactionSource = TaskActivity.NoRippleInteractionSource()
                )
            }
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color(0xFFF5F5F5)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                // The user name and the tab state are wrapped in Ref.ObjectRef holders through
                // their element field. The value OrderListItems returns is invoked with the
                // LazyItemScope receiver, so the whole list renders as one lazy item.
                OrderListItems(ordersData, navController, scope, context, status,
                    Ref.ObjectRef<String>().also { it.element = userName }, Ref.ObjectRef<MutableState<Int>>().also { it.element = selectedTabIndex })(this)
            }
        }
    }
}

// 空数据呈现
@Composable
fun NullImage() {
    // No container of its own wraps the image and text, so the caller's layout places them.
    Image(
        painter = painterResource(id = R.drawable.resource_null),
        contentDescription = null,
        modifier = Modifier
            .padding(20.dp)
            .size(150.dp)
    )
    Text(
        text = "您还没有相关订单",
        color = Color.LightGray,
        fontSize = 13.sp
    )
}

// 页签标题
@Composable
fun TabTitle(title: String) {
    Text(text = title, fontSize = 15.sp)
}
