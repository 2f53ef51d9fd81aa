package com.welvatra.guagua

import androidx.test.core.app.ApplicationProvider
import com.welvatra.guagua.api.MxAdd
import com.welvatra.guagua.api.isRegister
import com.welvatra.guagua.backend.Backend
import com.welvatra.guagua.common.ShareUtil
import kotlinx.coroutines.runBlocking
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

private val serial = AtomicInteger()

/** A new user on the backend stand-in with the given coins, logged in on the device when login is true. */
fun newUser(coins: Int = 0, login: Boolean = true): String = runBlocking {
    Backend.ensureStarted()
    val name = "user${serial.incrementAndGet()}_${System.nanoTime() % 100000}"
    check(isRegister(name, "pw") == 0)
    if (coins > 0) check(MxAdd(name, coins, "+", "充值") == 0)
    if (login) ShareUtil.putString("username", name, ApplicationProvider.getApplicationContext())
    name
}

/** Robolectric gives each test a new app, but ShareUtil keeps its preferences: start each test empty. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun clearStore() = ShareUtil.clear(ApplicationProvider.getApplicationContext())
}
