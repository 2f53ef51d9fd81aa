/*
 * Builds the 我的 screen as one LazyColumn: a header with the user's name and coins, the check-in
 * row, four rows that open info dialogs, the coin records between a heading and a footer, and an
 * ICP lookup link. A LaunchedEffect keyed on the status state loads the user and the records, and
 * the check-in button receives that same state. Each dialog below the list is composed only while
 * its own flag is true, and its handlers are built from that flag.
 */
package com.welvatra.guagua

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.welvatra.guagua.api.Mingxi
import com.welvatra.guagua.api.Users
import com.welvatra.guagua.common.ShareUtil
import kotlin.jvm.internal.Ref

// 我的: the user's name and coins, the daily check-in, the info dialogs, the coin records and 备案
@Composable
fun Setting(activity: ProfileActivity, padding: PaddingValues) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // This is a plain holder, not Compose state: the name is read from ShareUtil once, on first
    // composition, and later changes to it do not recompose the screen.
    val username = remember { Ref.ObjectRef<String?>().also { it.element = ShareUtil.getString("username", context) } }
    val userInfo = remember { mutableStateOf<Users?>(null) }
    val mingxiData = remember { mutableStateOf<List<Mingxi>>(emptyList()) }
    // Starts at -1; any new value restarts the load effect below.
    val status = remember { mutableStateOf(-1) }
    val showDialog = remember { mutableStateOf(false) }
    val showAgreementDialog = remember { mutableStateOf(false) }
    val showPrivacyDialog = remember { mutableStateOf(false) }
    val showServiceDialog = remember { mutableStateOf(false) }
    val showAboutDialog = remember { mutableStateOf(false) }
    // Loaded at the start and again after each check-in
    LaunchedEffect(status.value) {
        // Both loads run one after the other in the same coroutine, and a new status value cancels
        // a run that is still in progress.
        shouYiLaunchLoad(this, username, userInfo)
        fetchMingxi(username, mingxiData)
    }
    LazyColumn(Modifier.fillMaxSize().padding(padding).background(Color(0xFFF5F5F5))) {
        item {
            Row(Modifier.fillMaxWidth().background(Color(0xFFE0392E)).padding(20.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Column {
                    // Until the user loads, or if loading fails, the header shows 未登录 and 0 coins.
                    Text(userInfo.value?.username ?: "未登录", color = Color.White, fontSize = 20.sp)
                    Text("金币：${userInfo.value?.jinbi ?: 0}", color = Color.White, fontSize = 15.sp)
                }
                ToggleDialogButton(showDialog)()
            }
        }
        item {
            ListItem(
                headlineContent = { Text("每日签到") },
                supportingContent = ComposableSingletons.TaskActivityContent.signInHint,
                leadingContent = ComposableSingletons.TaskActivityContent.signInIcon,
                trailingContent = { SignInButton(scope, context, username, status)() }
            )
        }
        // Each row pairs a title with its dialog's flag, and the row's click handler is built from
        // that flag.
        items(listOf("用户协议" to showAgreementDialog, "隐私政策" to showPrivacyDialog, "联系客服" to showServiceDialog, "关于我们" to showAboutDialog)) {
            ListItem(headlineContent = { Text(it.first) }, modifier = Modifier.clickable(onClick = OpenDialogAction(it.second)))
        }
        MingxiHeadingItem(this)
        items(mingxiData.value) {
            // The trailing text joins sign and amount, so a record with sign "-" and 10 coins
            // shows "-10".
            ListItem(
                headlineContent = { MingxiTitleText(it)() },
                supportingContent = { MingxiDateText(it)() },
                trailingContent = { Text("${it.sign}${it.jinbi}", color = Color(0xFFFF9800)) }
            )
        }
        MingxiFooterItem(this)
        item {
            Text("ICP备案查询", color = Color.Gray, fontSize = 12.sp,
                modifier = Modifier.fillMaxWidth().clickable(onClick = OpenBeianSite(context)).padding(15.dp))
        }
    }
    // Each line is composed only while its flag is true; the four info dialogs get a dismiss
    // handler for back presses or outside taps and a close handler for the button.
    if (showDialog.value) SettingDialog("刷刷", "刷视频、看广告都可得金币。", DismissDialogClick(showDialog), ToggleDialogClick(showDialog))
    if (showAgreementDialog.value) SettingDialog("用户协议", "金币仅可在兑换商城兑换商品。", AgreementDialogDismiss(showAgreementDialog), CloseDialogAction(showAgreementDialog))
    if (showPrivacyDialog.value) SettingDialog("隐私政策", "仅保存用户名、密码、收货地址和金币明细。", PrivacyDialogDismiss(showPrivacyDialog), CloseDialogAction(showPrivacyDialog))
    if (showServiceDialog.value) SettingDialog("联系客服", "兑换或提现异常请联系客服处理。", ServiceDialogDismiss(showServiceDialog), CloseDialogAction(showServiceDialog))
    // The app name comes from resources, so this text follows the app_name string.
    if (showAboutDialog.value) SettingDialog("关于我们", "${stringResource(R.string.app_name)}：看广告、得金币、换购商品。", AboutDialogDismiss(showAboutDialog), CloseDialogAction(showAboutDialog))
}

/**
 * onDismiss serves back presses and taps outside the card; onClose serves the 关闭 button.
 */
@Composable
private fun SettingDialog(title: String, text: String, onDismiss: () -> Unit, onClose: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Card {
            Column(Modifier.padding(20.dp)) {
                Text(title, fontSize = 18.sp)
                Text(text, fontSize = 14.sp, modifier = Modifier.padding(vertical = 10.dp))
                TextButton(onClick = onClose) { Text("关闭") }
            }
        }
    }
}
