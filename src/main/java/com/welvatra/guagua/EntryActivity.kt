/*
 * Builds the app's main screen and its navigation. A Scaffold's top and bottom bars are rebuilt
 * from the current route, read from the nav controller's back stack state. The NavHost inside it
 * maps three routes: a red scrolling main page, a goods detail page keyed by an Int id, and an
 * order page keyed by a String order number. The main page's grid row has five tappable entries,
 * and each entry keeps its own dialog flag and status for its click action. A back-press handler
 * is set up on every composition, and initRewardAd loads a rewarded video ad whose callbacks go to
 * a listener holding this activity.
 */
package com.welvatra.guagua

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.welvatra.guagua.common.ShareUtil
import kotlin.jvm.internal.Ref

class EntryActivity : ComponentActivity() {
    /**
     * Five entries, with the fifth reusing the first drawable. Only the string id reaches
     * GridItemClickAction, so entries are told apart by text, not image.
     */
    private val gridItemData = listOf(
        R.drawable.item1 to R.string.item1,
        R.drawable.item2 to R.string.item2,
        R.drawable.item3 to R.string.item3,
        R.drawable.item4 to R.string.item4,
        R.drawable.item1 to R.string.item5,
    ).map { DrawableStringPair(it.first, it.second) }
    private data class DrawableStringPair(
        @DrawableRes val drawable: Int,
        @StringRes val text: Int
    )

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        setContent{
            val navController = rememberNavController()
            // Reading the State's value here makes this content recompose on every navigation, so
            // the route and both bars are computed again. Before the first destination is set, the
            // entry and the route are null.
            val backStackEntry = navController.currentBackStackEntryAsState().value  // 当前路由堆栈
            val route = backStackEntry?.destination?.route // 获取当前路由(页面)
            // Inside setContent's lambda, this is still the activity, so the bar builders and the
            // routes all get the same EntryActivity.
            val activity = this
            // Called before the Scaffold, so the back handler is composed on every recomposition
            // of this content, whatever the route.
            ExitApp()  // 按back是否退出app弹窗
            Scaffold(
                topBar = { OnCreateContent(route, activity, navController) },
                bottomBar = { OnCreateBottomBar(route, activity) },
                contentWindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp),
            ) { innerPadding ->
                Navigation(innerPadding, navController)
            }
        }
    }
    @Composable
    fun EntryMain(navController: NavHostController) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFE0392E))
                .padding(horizontal = 10.dp, vertical = 0.dp)
        ) {
            item {
                // EntryMainItemContent's result is invoked with this item's LazyItemScope. The
                // whole main page is therefore one lazy item and scrolls as a single block.
                EntryMainItemContent(this@EntryActivity, navController)(this)
            }
        }
    }

    @Composable
    fun TopBar(currentRoute: String, navController: NavHostController) {
        // Uses the same red as the main page background, so the bar and the page below it look
        // like one surface.
        val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color(0xFFE0392E),
        )
        CenterAlignedTopAppBar(
            title = { TopBarTitle(currentRoute) },
            navigationIcon = {
                TopBarNavigationIcon(currentRoute, navController)
            },
            colors = colors
        )
    }

    @Composable
    fun Notice() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                imageVector = Icons.Default.Notifications,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Color.White
            )

            Text(
                text = "看广告、得金币、换购商品，尽在乐享呱呱",
                color = Color.White,
                fontSize = 14.sp,
            )
        }
    }

    @Composable
    fun GridRow() {
        // SpaceBetween puts the first and last entries flush with the edges and splits the rest of
        // the width evenly between the five entries.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Entries are drawn in list order. Each call gets its own remembered dialog flag and
            // status, because remember is keyed by call position.
            for (item in gridItemData) {
                GridItem(item.drawable, item.text)
            }
        }
    }

    @Composable
    fun GridItem(@DrawableRes drawable: Int, @StringRes text: Int) {
        // Read again on every composition of this item, so the click action gets the username
        // stored at that moment.
        val username = ShareUtil.getString("username", this)
        val dialogState = remember { mutableStateOf(false) }
        val context = LocalContext.current

        val coroutineScope = rememberCoroutineScope()
        // Each item has its own check-in status, handed to GridItemClickAction with the dialog flag.
        val status = remember { mutableStateOf(0) }
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(20.dp))
                .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp)
                .clickable(
                    interactionSource = remember {  MutableInteractionSource()  },
                    indication = null,
                    onClick = GridItemClickAction(text, Ref.ObjectRef<String?>().also { it.element = username }, coroutineScope,
                        this@EntryActivity, context, dialogState, status)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(drawable),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                contentScale = ContentScale.Fit
            )
            Text(
                text = stringResource(text),
                modifier = Modifier.paddingFromBaseline(top=15.dp),
                fontSize = 12.sp,
                style = MaterialTheme.typography.titleSmall,
            )
        }

        // The dialog stays up while the flag is true. Dismissal goes through GridItemDismissAction.
        if (dialogState.value) {
            // The dialog's content gets the same flag as the click and dismiss actions, so any of
            // the three can close it by setting the flag to false.
            Dialog(
                onDismissRequest = GridItemDismissAction(dialogState),
            ) { gridItemDialog(dialogState) }
        }
    }

    @Composable
    fun ExitApp(){
        val context = LocalContext.current
        // The BackHandler below is not given this flag as its enabled argument, so it is always
        // active. The flag only reaches ExitAppBackAction.
        val isEnabled = remember { mutableStateOf(true) }
        // The action gets the context from the composition rather than the activity field, and
        // gets the flag so it can read or change it between presses.
        BackHandler(onBack = ExitAppBackAction(isEnabled, context))
    }

    fun initRewardAd(){
        // The stored username becomes the ad's reward name below.
        val username = ShareUtil.getString("username", this)
        val ttAdManager = TTAdSdk.getAdManager()
        // Permission is requested before the native ad object is created and the load starts.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this)
        // Built from the application context, so the ad loader is not tied to this activity's
        // lifetime.
        val mTTAdNative = ttAdManager.createAdNative(applicationContext) // 创建 TTAdNative 对象，loadRewardVideoAd
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_AD_CODE_ID")
            .setAdLoadType(TTAdLoadType.LOAD)
            .setRewardAmount(randoms)
            .setRewardName(username)
            .build()
        var mTTAd: TTRewardVideoAd? = null

        // 监听广告加载和事件回调

        mTTAdNative.loadRewardVideoAd(adSlot, RewardVideoAdListener(Ref.ObjectRef<TTRewardVideoAd?>().also { it.element = mTTAd }, this))
    }

    // 挂载路由
    @Composable
    fun Navigation(innerPadding: PaddingValues, navController: NavHostController) {
        // NavHost applies innerPadding so pages sit between the top and bottom bars. The route
        // string it reports drives the bars above.
        NavHost(
            navController = navController,
            startDestination = "EntryMain",
            modifier = Modifier.padding(innerPadding),
        ) {
            // Must match startDestination exactly, or the host has no first page to show.
            composable("EntryMain") { EntryMain(navController) }
            // The id segment is declared as IntType. The destination lambda ignores its back stack
            // entry and hands goodsDetailRoute only the controller.
            composable("GoodsDetail/{id}", arguments = listOf(navArgument("id") { type = NavType.IntType })) { goodsDetailRoute(navController) }
            // The order number is kept as a String. The route also gets this activity as well as
            // the controller.
            composable("ConOrder/{ordernumber}", arguments = listOf(navArgument("ordernumber") { type = NavType.StringType })) { conOrderRoute(this@EntryActivity, navController) }
        }
    }
}
