/*
 * Hosts an earnings screen with withdrawal buttons and an ad-gated reward, inside a Compose
 * Scaffold whose top bar title and navigation icon follow the current navigation route. onCreate
 * builds a NavHost that starts at "Money". Money switches between ShouYi (a balance card followed
 * by the Task list) and Shop. The activity-level selected flag lets the balance card's 去兑换 button
 * flip Money to the shop tab. Task runs a small button state machine: its first tap calls
 * initRewardAd to load and show a rewarded video, and the Boolean from lookAd decides the next
 * state. The username is re-read from ShareUtil at each use, and a null username blocks
 * withdrawals with a login toast.
 */
package com.welvatra.guagua

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.welvatra.guagua.api.Mingxi
import com.welvatra.guagua.api.Users
import com.welvatra.guagua.bus.Bus
import com.welvatra.guagua.bus.event.ContinueEvent
import com.welvatra.guagua.common.ShareUtil
import com.welvatra.guagua.tools.initWindowInsets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

/**
 * Everything is built from Compose functions declared as members. Because of this, they can read
 * the activity's selected flag and pass this activity as a Context to ShareUtil and toast.
 */
class TaskActivity : ComponentActivity() {
    // Set by 去兑换 on the earnings card; Money then shows the shop tab.
    val selected = mutableStateOf(false)

    /**
     * The Scaffold's padding parameter is passed on to Navigation, so the NavHost content is inset
     * below the top bar and above the bottom bar.
     */
    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            initWindowInsets(true, window)
            val navController = rememberNavController()
            // Reading the back stack entry as State makes the Scaffold recompose on every
            // navigation, so TopBar always gets the route of the page on screen.
            val navBackStackEntry by navController.currentBackStackEntryAsState()
            // 获取当前路由的 destination
            val currentRoute = navBackStackEntry?.destination?.route
            // Logs on every recomposition of this block. Before the NavHost has an entry,
            // currentRoute is null and logs as "null".
            Log.d("result_currentRoute",currentRoute.toString())
            // 使用与该 destination 关联的数据 (route)
            Scaffold(
                topBar = { TopBar(currentRoute.toString(),navController) },
                bottomBar = { BottomBarContent(this@TaskActivity)() },
                contentWindowInsets = WindowInsets(0.dp,0.dp,0.dp,0.dp)
            ) {
                    innerPadding ->
                Navigation(innerPadding,navController)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TopBar(currentRoute : String,navController: NavHostController){
        // The route strings compared here must match the patterns registered in Navigation
        // exactly, placeholders included. For example, "GoodsDetail/{id}" is the pattern, not a
        // filled-in path like "GoodsDetail/7".
        CenterAlignedTopAppBar(
            title = {
                val text = when (currentRoute) {
                    "Money" -> "活动"
                    "GoodsDetail/{id}" -> "商品详情"
                    "ConOrder/{ordernumber}" -> "我的寄售"
                    else -> "失败的赚钱"
                }

                Text(
                    text = text,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .padding(end = if (currentRoute!="GoodsDetail/{id}"&&currentRoute!="ConOrder/{ordernumber}"){0.dp}else{25.dp})
                )
            },
            navigationIcon = { IconButton(onClick = {
                if (currentRoute=="GoodsDetail/{id}"||currentRoute=="ConOrder/{ordernumber}"){
                    // Pops back to the "Money" entry below these pages.
                    navController.popBackStack("Money", false)
                }
            }) {
                // The back arrow appears only on the two detail routes. On all other routes the
                // eye icon is shown, and its click does nothing because the onClick only acts on
                // those two routes.
                Icon(imageVector = if (currentRoute=="GoodsDetail/{id}"||currentRoute=="ConOrder/{ordernumber}"){
                    ImageVector.vectorResource(
                        R.drawable.baseline_arrow_back_ios_new_24
                    )}else{ImageVector.vectorResource(R.drawable.baseline_remove_red_eye_24)},
                    contentDescription = null)
            } },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = Color(0xFFE0392E),
            )
        )
    }

    @Composable
    fun Navigation(paddingValues: PaddingValues, navController: NavHostController){
        // "Money" is the start destination, so the back stack always has it below the detail
        // pages. TopBar's popBackStack("Money", false) relies on this.
        NavHost(navController = navController, startDestination = "Money", modifier = Modifier.padding(
            paddingValues
        )){
            composable("Money") { Money(navController) }
            // id is parsed as an Int from the path. A route such as "GoodsDetail/abc" cannot be
            // matched to this destination.
            composable("GoodsDetail/{id}",
                arguments = listOf(navArgument("id") { type = NavType.IntType })) {
                goodsDetailRoute(navController)}
            // ordernumber is kept as a String, so any path segment is accepted.
            composable("ConOrder/{ordernumber}",
                arguments = listOf(navArgument("ordernumber") { type = NavType.StringType })) {
                conOrderRoute(this@TaskActivity,navController) }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @SuppressLint("MutableCollectionMutableState")
    @Composable
    fun Money(navController: NavController){
        // The tab index is remembered per composition of Money. Leaving for a detail page and
        // returning can therefore reset it to 0, unless the NavHost restores the entry.
        val tabIndex = remember { mutableStateOf<Int>(0)  }
        // 去兑换 (selected) switches to the shop tab
        if (selected.value) {
            tabIndex.value = 1
            selected.value = false
        }
        val tabs = listOf("我的收益","兑换商城")
        Column(
            Modifier.padding(top = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            ) {
            TabRow(
                tabIndex.value,
                Modifier.wrapContentWidth(),
                containerColor = Color.White,
                contentColor = Color.Black,
                indicator = @Composable { tabPositions ->
                    TabRowDefaults.PrimaryIndicator(
                        modifier = Modifier
                            .tabIndicatorOffset(tabPositions[tabIndex.value])
                            .padding(start = if(tabPositions[tabIndex.value].width<20.dp){0.dp}else{(tabPositions[tabIndex.value].width-20.dp)/2}, end = if(tabPositions[tabIndex.value].width<20.dp){0.dp}else{
                            (tabPositions[tabIndex.value].width-20.dp)/2
                        }),
                        color = colorResource(R.color.ainoriBackground)
                    )
                },
                divider = @Composable {
                    // With zero thickness the divider draws as a hairline in the accent colour,
                    // inset 20dp from each edge.
                    HorizontalDivider(
                        thickness = 0.dp,
                        color = colorResource(
                            R.color.ainoriBackground
                        ),
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                    )
                },
                tabs = @Composable {
                    // Tapping a tab writes its index into tabIndex. That recomposes the row, moves
                    // the indicator and recolours the labels.
                    tabs.forEachIndexed { index, tab ->
                        Tab(selected = (tabIndex.value == index), onClick = { tabIndex.value = index }) {
                            Text(text = tab, Modifier.padding(20.dp), color = if (tabIndex.value==index){
                                colorResource(R.color.ainoriBackground)}else{
                                Color.Black})
                        }
                    }
                },
            )
            // The list holds exactly one item: ShouYi when tab 0 is selected, Shop otherwise. Any
            // scrolling happens within that one item.
            LazyColumn(
                Modifier.fillMaxSize().background(
                    color = Color(0xFFF5F5F5)
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if(tabIndex.value == 0){
                    item {
                        ShouYi()
                    }
                }
                else{item {
                    Shop(navController)
                }  }

            }
        }
    }

    @Composable
    fun ShouYi(){
        // The username and the stored coin count are read from ShareUtil on every recomposition.
        val username= ShareUtil.getString("username",this)
        val jinbi = ShareUtil.getInt("jinbi",this)
        var user by remember { mutableStateOf<Users?>(null) }
        val context = LocalContext.current
        if (username !=null){
            val coroutineScope = rememberCoroutineScope()
            // When a username exists, loadUser runs in the composable's scope and its result
            // replaces user. Assigning user recomposes this function, which reaches this launch
            // again.
            coroutineScope.launch {
                val result = loadUser(username)
                Log.d("result_user_shouyi",result.toString())
                user = result
            }
        }
        val gradient = Brush.horizontalGradient(listOf(Color(0xFFFF8C00), Color(0xFFFFBF00)))

        // The card itself is transparent, so the orange gradient on the Box below shows through.
        // The yue drawable is then painted on top, cropped to fill.
        Card( Modifier
            .fillMaxWidth()
            .height(200.dp)
            .padding(15.dp),
            colors = CardDefaults.cardColors(Color.Transparent),
            elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)) {
            Box(
                Modifier
                    .background(gradient)
                    .fillMaxSize()
                    .paint(painterResource(R.drawable.yue), contentScale = ContentScale.Crop)){
                // The 130dp top padding puts the button row near the bottom of the 200dp card,
                // which also carries 15dp of outer padding. The buttons are packed to the right
                // edge, 5dp apart.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(end = 15.dp, top = 130.dp),
                    Arrangement.spacedBy(5.dp,Alignment.End),
                    Alignment.CenterVertically
                ){
                    // defaultMinSize(1.dp, 1.dp) replaces the Material minimum button size, so the
                    // 10dp by 5dp content padding sets the button's size.
                    androidx.compose.material3.OutlinedButton(
                        onClick = {
                            if(username==null){
                                context.toast("登录后才可提现")
                            }
                            else{
                                // Users with positive coins (jinbi, the stored count until the
                                // user has loaded) are sent to the voucher withdrawal message, all
                                // others to the WeChat one.
                                if ((user?.jinbi ?: jinbi ?: 0)>0){
                                    context.toast("进行提现卷提现")
                                }else{
                                    context.toast("进行微信提现")
                                }
                            }
                        },
                        colors = ButtonDefaults.outlinedButtonColors(Color.Transparent),
                        shape = CircleShape,
                        contentPadding = PaddingValues(10.dp,5.dp),
                        modifier = Modifier.defaultMinSize(1.dp,1.dp)
                    ) {
                        Text(text = "去提现", color = Color.White, fontSize = 12.sp)
                    }
                    // Only sets the flag. Money reads it on its next composition and switches to
                    // the shop tab.
                    androidx.compose.material3.OutlinedButton(
                        onClick = {
                            selected.value=true
                        },
                        colors = ButtonDefaults.outlinedButtonColors(Color.Transparent),
                        shape = CircleShape,
                        contentPadding = PaddingValues(10.dp,5.dp),
                        modifier = Modifier.defaultMinSize(1.dp,1.dp)
                    ) {
                        Text(text = "去兑换", color = Color.White, fontSize = 12.sp)
                    }
                }
            }
        }
        // The task list is placed right below the balance card, inside the same LazyColumn item.
        Task()
    }

    @Composable
    fun Task(){
        // Read once per composition. The voucher button below re-reads the username at click time
        // instead of using this value.
        val username = ShareUtil.getString("username",this)
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        // 0：观看广告，1：待提现，2：已提现
        var buttonState by remember { mutableStateOf<Int>(0) }
        // 看广告提现卷组件
        ListItem(headlineContent = { Text(text = "微信提现",fontSize = 16.sp) }, modifier = Modifier
            .fillMaxWidth()
            .background(Color.White), supportingContent = { Text(text = "累计新增提现5元") }, leadingContent = { Icon(
            ImageVector.vectorResource(R.drawable.wechatpay),
            contentDescription = null, tint = Color(0xFF11FF00)
        ) }, trailingContent = {
            Button(onClick = {
                if (username == null){
                    context.toast("登录后才可提现")
                }
                else{
                    if (buttonState==0){
                        // The ad is requested first, then lookAd is awaited in a coroutine. If
                        // lookAd returns false the button stays at 0 and the user can try again.
                        initRewardAd()
                        coroutineScope.launch {
                            buttonState = if (lookAd()){
                                1
                            } else{
                                0
                            }
                        }
                    }
                    else if (buttonState==1){
                        // putTimeToZero is launched with the current username. The label moves to
                        // 已提现 at once, without waiting for the call to finish.
                        coroutineScope.launch { putTimeToZero(username, context) }
                        buttonState=2
                    }
                }
            }, colors = ButtonDefaults.buttonColors(colorResource(
                R.color.ainoriBackground),Color.White),contentPadding = PaddingValues(10.dp,5.dp),) {
                Text(text = when (buttonState) {
                    0 -> "观看广告"
                    1 -> "待提现"
                    else -> "已提现"
                }, fontSize = 12.sp, modifier = Modifier.defaultMinSize(1.dp,1.dp))
            }
        }, colors = ListItemDefaults.colors(Color.White,
            leadingIconColor = Color(0xFFFFBF00)))

        // 提现卷组件
        ListItem(headlineContent = { Text(text = "提现卷提现",fontSize = 16.sp) }, modifier = Modifier
            .fillMaxWidth()
            .background(Color.White), supportingContent = { Text(text = "累计新增提现60元") }, leadingContent = { Icon(
            ImageVector.vectorResource(R.drawable.wechatpay),
            contentDescription = null, tint = Color(0xFFFBD46A)
        ) }, trailingContent = {
            Button(onClick = {
                val currentUser = ShareUtil.getString("username",this@TaskActivity)
                if (currentUser == null){
                    this@TaskActivity.toast("登录后才可提现")
                }
                else{
                    // Runs in the activity's lifecycleScope rather than a composition scope, so
                    // the buyTask call is not tied to this ListItem staying on screen.
                    lifecycleScope.launch {
                        // The voucher exchange always asks for 60. The result code selects the
                        // toast: 0 for an error, 1 for too few vouchers, 2 for success. Any other
                        // value shows nothing.
                        when(buyTask(currentUser, 60)){
                            0 ->{
                                this@TaskActivity.toast("请联系客服处理异常")
                            }
                            1 ->{
                                this@TaskActivity.toast("提现卷不足")
                            }
                            2 -> this@TaskActivity.toast("开始处理，预计12h内到账")
                        }
                    }
                }
            }, modifier = Modifier.defaultMinSize(1.dp,1.dp), colors = ButtonDefaults.buttonColors(Color(0xFFFF9800),Color.White),contentPadding = PaddingValues(10.dp,5.dp),) {
                Text(text = "立即兑换", fontSize = 12.sp)
            }
        }, colors = ListItemDefaults.colors(Color.White,
            leadingIconColor = Color(0xFFFFBF00)))

        //提现明细组件
        val showDialog = remember { mutableStateOf<Boolean>(false) }
        ListItem(headlineContent = { Text(text = "提现明细",fontSize = 16.sp) }, modifier = Modifier
            .fillMaxWidth()
            .background(Color.White), leadingContent = { Icon(
            ImageVector.vectorResource(R.drawable.outline_wallet_24),
            contentDescription = null, tint = colorResource(R.color.ainoriBackground)
        ) }, trailingContent = {
            IconButton(onClick = {
                showDialog.value=true
            }) { Icon(
                imageVector = ImageVector.vectorResource(
                    R.drawable.baseline_chevron_right_24
                ),contentDescription = null) }
        }, colors = ListItemDefaults.colors(Color.White,
            leadingIconColor = Color(0xFFFFBF00)))

        // The coroutine scope and list state are created only while the dialog is open. Dismissing
        // it discards them, so each opening starts from an empty list and loads again.
        if(showDialog.value){
            val coroutineScope = rememberCoroutineScope()
            var list by remember { mutableStateOf<List<Mingxi>>(emptyList()) }
            coroutineScope.launch {
                // The username read at composition is passed as is, even when no user is logged
                // in.
                val result = loadMingxi(username)
                Log.d("result_mingxi",result.toString())
                list = result
            }
            Dialog(onDismissRequest = { showDialog.value=false }) {
                Card(modifier = Modifier.fillMaxWidth().background(
                    Color.White)) {
                    Column(Modifier.padding(15.dp)) {
                        Text(text = "前100条提现明细", fontSize = 16.sp, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth().background(Color.White))
                        Divider(modifier = Modifier.padding(bottom = 16.dp), thickness = 0.dp)
                        Column(Modifier.fillMaxWidth(),Arrangement.spacedBy(10.dp,Alignment.Top)) {
                            Row(Modifier
                                .fillMaxWidth()
                                .background(Color(0xFFF6F6F6))
                                .padding(top = 10.dp, bottom = 10.dp)
                            ) {
                                // The header weights are 2, 8, 1.5 and 1.5, 13 in total. The rows
                                // below use the same weights so their columns line up under these
                                // headings.
                                Text(text = "时间", textAlign = TextAlign.Center, modifier = Modifier.weight(2f).fillMaxWidth())
                                Text(text = "来源", textAlign = TextAlign.Center, modifier = Modifier.weight(8f).fillMaxWidth())
                                Text(text = "到账", textAlign = TextAlign.Center, modifier = Modifier.weight(1.5f).fillMaxWidth())
                                Text(text = "状态", textAlign = TextAlign.Center, modifier = Modifier.weight(1.5f).fillMaxWidth())
                            }
                            // Height is capped at 300dp. Longer lists scroll inside the dialog
                            // instead of growing it.
                            LazyColumn(Modifier.heightIn(1.dp,300.dp)){
                                items(list){
                                    Row(Modifier.fillMaxWidth(),Arrangement.SpaceBetween) {
                                        Text(text = it.adddate, textAlign = TextAlign.Center, modifier = Modifier.weight(2f).fillMaxWidth())
                                        Text(text = it.title, textAlign = TextAlign.Center, modifier = Modifier.weight(8f).fillMaxWidth())
                                        // The amount is shown with a leading "+". The status
                                        // column shows 提现中 for every entry, whatever the record
                                        // holds.
                                        Text(text = "+${it.jinbi}", textAlign = TextAlign.Center, modifier = Modifier.weight(1.5f).fillMaxWidth())
                                        Text(text = "提现中", textAlign = TextAlign.Center, modifier = Modifier.weight(1.5f).fillMaxWidth())
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds and shows a rewarded video. Showing happens inside the load callback, so the video
     * appears as soon as it loads, with no separate show step.
     */
    @Suppress("DEPRECATION")
    fun initRewardAd(){
        val username = ShareUtil.getString("username",this)
        val mTTAdManager = TTAdSdk.getAdManager()
        // Asks for the SDK's permissions on this activity before creating the loader.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this)
        // The loader is created with the application context. The video itself is shown on this
        // activity in the load callback.
        val mTTAdNative = mTTAdManager.createAdNative(applicationContext)

        // Only ever assigned null in the callbacks below.
        var mttRewardAd: TTRewardVideoAd? = null


        // The reward name carries the logged-in username and the amount comes from randoms;
        // both are echoed back in onRewardVerify. LOAD requests a fresh ad rather than a preloaded
        // one.
        val adSlot = AdSlot.Builder().setCodeId("YOUR_AD_CODE_ID")
            .setAdLoadType(TTAdLoadType.LOAD)
            .setRewardAmount(randoms)
            .setRewardName(username)
            .build()
        // Loading is asynchronous and this function returns at once. A failure only reaches
        // onError, which logs the message and posts no event.
        mTTAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener{
            override fun onError(code: Int, message: String) {
                //激励视频广告加载错误的回调
                Log.d("result_rewardad",message)
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                //激励视频广告素材加载到了的回调
                Log.d("result_rewardad","激励视频广告素材加载到了")
                // The interaction listener must be set before showRewardVideoAd so that the
                // completion and close callbacks are delivered.
                ad!!.setRewardAdInteractionListener(object: TTRewardVideoAd.RewardAdInteractionListener{
                    override fun onAdShow() {
                        //激励视频广告展示的回调
                        Log.d("result_rewardad","激励视频广告展示的回调")
                    }

                    override fun onAdVideoBarClick() {
                        //激励视频广告激励视频条的点击回调
                        Log.d("result_rewardad","激励视频广告激励视频点赞")
                    }

                    override fun onAdClose() {
                        //激励视频广告关闭的回调
                        Log.d("result_rewardad","激励视频广告关闭的回调")
                        mttRewardAd = null
                    }

                    // Of these callbacks, only completion posts an event. Skipping or a playback
                    // error just logs and clears mttRewardAd.
                    override fun onVideoComplete() {
                        //激励视频广告素材播放完成的播放完成回调
                        Log.d("result_rewardad","激励视频广告素材播放完成的播放完成回调")
                        // lookAd waits for this to move the WeChat withdrawal on
                        Bus.getInstance().sendEvent(ContinueEvent(true))
                    }

                    override fun onVideoError() {
                        //激励视频广告播放的错误回调
                        Log.d("result_rewardad","激励视频广告播放的错误回调")
                        mttRewardAd = null
                    }

                    // The verification result is only logged. No reward state in this class
                    // changes here.
                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String?,
                        errorCode: Int,
                        errorMsg: String?
                    ) {
                        //激励视频广告素材验证奖励信息的回调
                        Log.d("result_rewardad","onRewardVerify")
                        Log.d("result_name",rewardName.toString())
                        Log.d("result_count",rewardAmount.toString())
                    }

                    override fun onSkippedVideo() {
                        //激励视频广告素材播放跳过的回调
                        Log.d("result_rewardad","激励视频广告素材播放跳过的回调")
                        mttRewardAd = null
                    }
                })
                //当广告素材展示时调用该方法即可进行展示操作，展示时直接从参数中获取可以展示的Activity以申明展示激励视频广告的Activity对象
                ad.showRewardVideoAd(this@TaskActivity)
            }

            // Left empty because the video is already shown from onRewardVideoAdLoad.
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
            }

        })
    }


    // 不产生任何交互事件的 InteractionSource，用于去除点击水波纹
    class NoRippleInteractionSource : MutableInteractionSource {

        /**
         * Observers of this source receive nothing, so indications that react to interactions
         * never see a press.
         */
        override val interactions: Flow<Interaction> = emptyFlow()

        /**
         * Interactions passed in are dropped.
         */
        override suspend fun emit(interaction: Interaction) {
        }

        /**
         * Reports success even though nothing is kept, so callers treat the emit as accepted.
         */
        override fun tryEmit(interaction: Interaction): Boolean {
            return true
        }
    }
}
