/*
 * Suspends while the user lookup runs on the IO dispatcher, then resumes the caller in its
 * original context.
 */
package com.welvatra.guagua

import androidx.compose.runtime.MutableState
import com.welvatra.guagua.api.Users
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun shouYiLoadUser(username: Ref.ObjectRef<String?>, userInfoState: MutableState<Users?>) {
    withContext(Dispatchers.IO) {
        shouYiFetchUser(username, userInfoState)
    }
}
