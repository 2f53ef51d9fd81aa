package com.welvatra.guagua

import android.content.Context
import android.util.Log
import com.welvatra.guagua.api.Mingxi
import com.welvatra.guagua.api.MxAdd
import com.welvatra.guagua.api.UserInfo
import com.welvatra.guagua.api.Users
import com.welvatra.guagua.api.mxList
import com.welvatra.guagua.bus.Bus
import com.welvatra.guagua.bus.BusEvent
import com.welvatra.guagua.bus.IBusListener
import com.welvatra.guagua.bus.event.ContinueEvent
import com.welvatra.guagua.common.ShareUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

// The earn screen's work; server calls run on Dispatchers.IO.

// The user as the server holds it, or null when it can't be loaded
suspend fun loadUser(username: String): Users? = withContext(Dispatchers.IO) {
    try {
        UserInfo(username)
    } catch (e: Exception) {
        Log.d("result", e.toString())
        null
    }
}

// The user's coin records; none without a username
suspend fun loadMingxi(username: String?): List<Mingxi> = withContext(Dispatchers.IO) {
    username?.let { mxList(it) } ?: emptyList()
}

/**
 * Exchanges amount coins for a withdrawal voucher: 0 error, 1 too few coins, 2 accepted (the coins
 * go down by amount, with a record).
 */
suspend fun buyTask(username: String, amount: Int): Int = withContext(Dispatchers.IO) {
    try {
        if (UserInfo(username).jinbi < amount) 1
        else if (MxAdd(username, amount, "-", "提现卷提现") == 0) 2
        else 0
    } catch (e: Exception) {
        Log.d("result", e.toString())
        0
    }
}

// Waits up to a minute for the reward video to report on the bus whether it played to the end
suspend fun lookAd(): Boolean = withTimeoutOrNull(60_000L) {
    suspendCancellableCoroutine { cont ->
        val listener = object : IBusListener {
            override fun onBusEvent(event: BusEvent) {
                if (event is ContinueEvent) {
                    Bus.getInstance().unregister(this)
                    if (cont.isActive) cont.resume(event.isSuccess)
                }
            }
        }
        Bus.getInstance().register(listener)
        cont.invokeOnCancellation { Bus.getInstance().unregister(listener) }
    }
} ?: false

// After a withdrawal the user's count of watched ads starts again from zero
fun putTimeToZero(username: String, context: Context) {
    ShareUtil.putInt("time_$username", 0, context)
}
