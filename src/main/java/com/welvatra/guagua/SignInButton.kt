/*
 * Renders the orange 签到 button. A tap launches a coroutine in the given scope that runs signInWork
 * on the IO dispatcher, then reads status back in the scope's context to pick a toast message.
 * signInWork writes the server's result into the shared status state. Because withContext returns
 * only after its block finishes, the check that follows sees the new value. Exceptions from the
 * request are caught and printed, so a failed sign-in shows no toast.
 */
package com.welvatra.guagua

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.welvatra.guagua.api.QdAdd
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SignInButton(
    private val scope: CoroutineScope,
    private val context: Context,
    private val username: Ref.ObjectRef<String?>,
    private val status: MutableState<Int>
) {
    @Composable
    operator fun invoke() {
        Button(
            onClick = {
                scope.launch {
                    try {
                        withContext(Dispatchers.IO) {
                            signInWork(username, status)
                        }

                        println("+++++++++++++++++status:${status.value}")
                        // Only 0 gives the success message; any other value is reported as already
                        // checked in today.
                        if(status.value==0){
                            context.toast("签到成功！")
                        }else{
                            context.toast("今日已签到！")
                        }
                    } catch (e: Exception) {
                        println("+++++++++++++++++e:${e.message}")
                    }
                }
            },
            modifier = Modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFFFF9800),
                contentColor = Color.White
            ),
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 5.dp)
        ) {
            Text("签到")
        }
    }
}

/**
 * The daily check-in: 10 coins with the record 签到; status gets the server's status (0 checked in).
 */
internal suspend fun signInWork(username: Ref.ObjectRef<String?>, status: MutableState<Int>) {
    // A null username skips the call, leaving status at whatever value it held before.
    username.element?.let { status.value = QdAdd(it, "10", "+", "签到") }
}
