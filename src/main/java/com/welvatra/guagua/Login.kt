/*
 * Builds the app's two sign-in screens as Compose functions. Login sends a username and password
 * to isLogin off the main thread; on success it opens EntryActivity and saves the returned
 * username, address and jinbi through ShareUtil. Register takes a username and a password typed
 * twice, calls isRegister, and on success navigates to the "Login" route. Each screen keeps its
 * field text and server status in remembered Compose state, and the status is read only after the
 * background block has finished. Login also writes the device ANDROID_ID from getAndroidId into
 * the package-level androidid property each time it composes.
 */
package com.welvatra.guagua

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.welvatra.guagua.api.isLogin
import com.welvatra.guagua.api.isRegister
import com.welvatra.guagua.common.ShareUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


/**
 * LocalActivity is used only to build the Intent that opens EntryActivity; the composition's
 * context is used for toasts, starting that activity and ShareUtil storage.
 */
@Composable
fun Login(navController: NavController, LocalActivity: Activity) {
    // Remembered state keeps each value across recompositions, and assigning to it recomposes
    // whatever reads it.
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var address by remember { mutableStateOf("") }
    // Starts at 0 and is replaced by the response's Jinbi value before being saved under the key
    // "jinbi".
    var jinbi by remember { mutableStateOf(0) }
    val context = LocalContext.current
    // Coroutines launched here belong to this composable and are cancelled when it leaves the
    // composition.
    val scope = rememberCoroutineScope()
    // Server status code: 0 is treated as success below, and -1 is set locally when the request or
    // parsing throws.
    var status by remember { mutableStateOf(0) }

    Column(
        modifier = Modifier.fillMaxSize().padding(vertical = 100.dp, horizontal = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.logonew),
            contentDescription = null,
            modifier = Modifier.size(200.dp),
            contentScale = ContentScale.FillWidth
        )
        Spacer(modifier = Modifier.height(20.dp))
        TextField(
            value = username,
            onValueChange = { username = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = Color(0xFFFF9800),
                unfocusedBorderColor = Color(0xFFFF9800)
            ),
            label = ComposableSingletonsLoginKt.loginUsernameLabel,
            placeholder = loginUsernamePlaceholder,
            leadingIcon = ComposableSingletonsLoginKt.loginUsernameIcon
        )
        TextField(
            value = password,
            onValueChange = { password = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            visualTransformation = PasswordVisualTransformation('●'),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = Color(0xFFFF9800),
                unfocusedBorderColor = Color(0xFFFF9800)
            ),
            label = ComposableSingletonsLoginKt.loginPasswordLabel,
            placeholder = ComposableSingletonsLoginKt.loginPasswordPlaceholder,
            leadingIcon = loginPasswordIcon
        )
        Spacer(modifier = Modifier.height(20.dp))
        Button(
            onClick = {
                if (username.isEmpty() || password.isEmpty()) {
                    // Empty input is rejected before any network call, so no coroutine is
                    // launched.
                    context.toast("用户名或密码不能为空!")
                } else {
                    scope.launch {
                        // Only the request runs on the IO dispatcher. withContext suspends until
                        // it returns, so the status check after this block always sees the result
                        // of this click.
                        withContext(Dispatchers.IO) {
                            try {
                                val result = isLogin(username, password)
                                // status is set before data is parsed. If "data" or one of its
                                // fields is missing, the catch replaces the 0 with -1. For
                                // example, a response with status 0 but no "data" ends with status
                                // -1 and a failure message.
                                status = result.getInt("status")
                                val data = result.getJSONObject("data")
                                address = data.getString("Address")
                                jinbi = data.getInt("Jinbi")
                                Log.d("result", address)
                            } catch (e: Exception) {
                                // Any failure, such as a network error or a JSONException, leads
                                // to the failure branch below.
                                status = -1
                                println("+++++++++++++++++e:" + e.message)
                            }
                        }
                        // Only status 0 counts as success. Any other server code, and -1, both
                        // show the same wrong-credentials message.
                        if (status == 0) {
                            // The Intent is built from LocalActivity but started through context.
                            // The toast and the stored values follow the start call in the same
                            // main-thread step.
                            context.startActivity(
                                Intent(
                                    LocalActivity,
                                    EntryActivity::class.java
                                )
                            )
                            context.toast("登录成功!")
                            // Saves the session under the keys "username", "address" and "jinbi".
                            // With a response Jinbi of 5, putInt stores 5 under "jinbi".
                            ShareUtil.putString("username", username, context)
                            ShareUtil.putString("address", address, context)
                            ShareUtil.putInt("jinbi", jinbi, context)
                        } else {
                            context.toast("用户名或密码错误!")
                        }
                    }
                }
            },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFFFF9800),
            ),
            content = loginButtonText
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Goes to the "Register" route, which has to exist in the NavController's graph.
        Button(
            onClick = {
                navController.navigate("Register")
            },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFFFF9800),
            ),
            content = loginRegisterButtonText
        )
        Spacer(modifier = Modifier.height(10.dp))
        // This assignment is a side effect inside composition, so it runs on every recomposition
        // of this Column and not just once.
        com.welvatra.guagua.androidid = getAndroidId(context)
    }
}

// Reads the device's ANDROID_ID
@SuppressLint("HardwareIds")
fun getAndroidId(context: Context): String {
    // Reads the secure setting through the context's ContentResolver. The HardwareIds suppression
    // above only silences lint's warning about this read.
    return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}

/**
 * Reached from Login through the "Register" route. The back icon in the top bar pops the back
 * stack to return.
 */
@Composable
fun Register(navController: NavController, LocalActivity: Activity) {
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // The confirmation entry, compared with password before any request is made.
    var conPassword by remember { mutableStateOf("") }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Holds the value returned by isRegister, or -1 when the call throws. 0 means success.
    var status by remember { mutableStateOf(0) }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The back action pops the stack rather than navigating, so it returns to the existing
        // Login entry.
        TopAppBar(
            title = registerTitle,
            navigationIcon = {
                IconButton(onClick = { navController.popBackStack() }, content = registerBackIcon)
            },
            // 设置顶部bar背景颜色
            colors = TopAppBarDefaults.smallTopAppBarColors(
                containerColor = Color.White,
            )
        )
        Spacer(Modifier.height(20.dp))
        Column(
            modifier = Modifier.padding(horizontal = 50.dp, vertical = 100.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextField(
                value = username,
                onValueChange = { username = it },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = Color(0xFFFF9800),
                    unfocusedBorderColor = Color(0xFFFF9800)
                ),
                label = ComposableSingletonsLoginKt.registerUsernameLabel,
                placeholder = registerUsernamePlaceholder,
                leadingIcon = ComposableSingletonsLoginKt.registerUsernameIcon
            )
            TextField(
                value = password,
                onValueChange = { password = it },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                visualTransformation = PasswordVisualTransformation('●'),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = Color(0xFFFF9800),
                    unfocusedBorderColor = Color(0xFFFF9800)
                ),
                label = ComposableSingletonsLoginKt.registerPasswordLabel,
                placeholder = ComposableSingletonsLoginKt.registerPasswordPlaceholder,
                leadingIcon = ComposableSingletonsLoginKt.registerPasswordIcon
            )
            TextField(
                value = conPassword,
                onValueChange = { conPassword = it },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                visualTransformation = PasswordVisualTransformation('●'),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = Color(0xFFFF9800),
                    unfocusedBorderColor = Color(0xFFFF9800)
                ),
                label = ComposableSingletonsLoginKt.registerConPasswordLabel,
                placeholder = ComposableSingletonsLoginKt.registerConPasswordPlaceholder,
                leadingIcon = ComposableSingletonsLoginKt.registerConPasswordIcon
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The checks run in order: an empty username or password first, then a mismatch. The
            // confirmation is not checked for emptiness on its own. A filled password with an
            // empty confirmation, such as "abc" against "", fails the equality test and shows the
            // mismatch message.
            Button(
                onClick = {
                    if (username.isEmpty() || password.isEmpty()) {
                        context.toast("用户名或密码不能为空!")
                    } else if (password != conPassword) {
                        context.toast("两次密码输入不一样!")
                    } else {
                        scope.launch {
                            withContext(Dispatchers.IO) {
                                try {
                                    // isRegister yields the status directly as an Int, whereas
                                    // isLogin returns a JSON object to be parsed.
                                    status = isRegister(username, password)
                                } catch (e: Exception) {
                                    status = -1
                                    println("+++++++++++++++++e:" + e.message)
                                }
                            }
                            if (status == 0) {
                                // A plain navigate pushes a new Login destination on top of
                                // Register instead of popping back to the earlier one.
                                navController.navigate("Login")
                                context.toast("注册成功!")
                            } else {
                                // Any nonzero status, including -1 from an exception, shows the
                                // same failure message.
                                context.toast("注册失败!")
                            }
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFFFF9800)
                ),
                content = ComposableSingletonsLoginKt.registerButtonText
            )
        }
    }
}
