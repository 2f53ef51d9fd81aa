package com.welvatra.guagua

import androidx.compose.runtime.MutableState
import com.welvatra.guagua.api.UserInfo
import com.welvatra.guagua.api.Users
import kotlin.jvm.internal.Ref

// Without a username the state is cleared to null; errors are only printed.
suspend fun shouYiFetchUser(username: Ref.ObjectRef<String?>, userInfoState: MutableState<Users?>) {
    try {
        // Reads the ref once per call.
        val user = username.element?.let { UserInfo(it) }
        userInfoState.value = user
    } catch (e: Exception) {
        // A failing UserInfo call leaves the state's previous value unchanged.
        println("+++++++++++++++++e:" + e.message)
    }
}
