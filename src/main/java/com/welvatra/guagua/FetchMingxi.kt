/*
 * Loads the list for the current username on the IO dispatcher into mingxiData; failures are only
 * logged, so the old list stays.
 */
package com.welvatra.guagua

import android.util.Log
import androidx.compose.runtime.MutableState
import com.welvatra.guagua.api.Mingxi
import com.welvatra.guagua.api.mxList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchMingxi(username: Ref.ObjectRef<String?>, mingxiData: MutableState<List<Mingxi>>) {
    try {
        withContext(Dispatchers.IO) {
            // A null username skips the load entirely.
            username.element?.let {
                mingxiData.value = mxList(it)
            }
        }
    } catch (e: Exception) {
        Log.d("wechat", e.toString())
    }
}
