/*
 * Runs the user lookup on the IO dispatcher and suspends until it finishes, with the same body as
 * shouYiLoadUser.
 */
package com.welvatra.guagua

import androidx.compose.runtime.MutableState
import com.welvatra.guagua.api.Users
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun shouYiLoadUserInIo(username: Ref.ObjectRef<String?>, userInfoState: MutableState<Users?>) {
    withContext(Dispatchers.IO) {
        shouYiFetchUser(username, userInfoState)
    }
}
