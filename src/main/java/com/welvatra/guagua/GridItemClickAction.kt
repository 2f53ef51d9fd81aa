/*
 * Dispatches a grid click by its string resource id: item1 calls QdAdd on the IO dispatcher and
 * shows a toast based on the returned status, item5 opens the shared dialog, item2 loads a reward
 * ad, item3 and item4 open TaskActivity, and other ids do nothing.
 */
package com.welvatra.guagua

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.welvatra.guagua.api.QdAdd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class GridItemClickAction(private val text: Int, private val username: Ref.ObjectRef<String?>, private val scope: CoroutineScope, private val activity: EntryActivity, private val context: Context, private val showDialog: MutableState<Boolean>, private val status: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        when (text) {
            R.string.item1 -> {
                if (username.element != null) {
                    scope.launch {
                        try {
                            withContext(Dispatchers.IO) {
                                status.value = QdAdd(username.element!!, "10", "+", "签到")
                            }
                            // A status of 0 picks the first message, and any other value picks the
                            // second.
                            val msg = if (status.value == 0) "签到成功！" else "今日已签到！"
                            context.toast(msg)
                        } catch (e: Exception) {
                            println("+++++++++++++++++e:" + e.message)
                        }
                    }
                }
            }

            R.string.item5 -> showDialog.value = true

            R.string.item2 -> activity.initRewardAd()

            // REORDER_TO_FRONT brings an existing TaskActivity forward instead of stacking a new
            // one.
            R.string.item3, R.string.item4 -> context.startActivity(Intent(activity, TaskActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))

            else -> {}
        }
    }
}
