/*
 * Wraps CommonBottomBar as a no-argument composable for TaskActivity, with selectIndex fixed at 1.
 */
package com.welvatra.guagua

import androidx.compose.runtime.Composable

import com.welvatra.guagua.common.CommonBottomBar

class BottomBarContent(private val activity:TaskActivity):@Composable () -> Unit {
    @Composable
    override fun invoke() {
        CommonBottomBar(
            selectIndex = 1,
            activity = activity
        )
    }

}
