/*
 * Wraps the shared bottom bar as a composable function object, passing the fixed index 2 and the
 * activity.
 */
package com.welvatra.guagua

import androidx.compose.runtime.Composable
import com.welvatra.guagua.common.CommonBottomBar

class OnCreateBottomBarContent(
    val activity : OrderActivity
): @Composable () -> Unit{
    @Composable
    override fun invoke() {
        return CommonBottomBar(2,activity)
    }

}
