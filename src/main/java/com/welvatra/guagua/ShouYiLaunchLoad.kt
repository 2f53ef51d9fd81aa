/*
 * Starts the user load as a coroutine in the caller's scope and returns at once, without waiting
 * for the result.
 */
package com.welvatra.guagua

import androidx.compose.runtime.MutableState
import com.welvatra.guagua.api.Users
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun shouYiLaunchLoad(scope: CoroutineScope, username: Ref.ObjectRef<String?>, userInfoState: MutableState<Users?>) {
    scope.launch {
        shouYiLoadUserInIo(username, userInfoState)
    }
}
