/*
 * Back-press handler that toggles a shared flag: when the flag is false it opens the home screen
 * and sets it, and when it is true it shows a toast and clears it.
 */
package com.welvatra.guagua

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState

class ExitAppBackAction(private val openDialog: MutableState<Boolean>, private val context: Context) : () -> Unit {
    override fun invoke() {
        if (openDialog.value) {
            context.toast("再按一次退出")
            openDialog.value = false
        } else {
            // Sends the app to the background by opening the home screen
            val mainPage = Intent(Intent.ACTION_MAIN)
            mainPage.addCategory(Intent.CATEGORY_HOME)
            // NEW_TASK lets the launch work from a context that is not an activity.
            mainPage.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(mainPage)
            openDialog.value = true
        }
    }
}
