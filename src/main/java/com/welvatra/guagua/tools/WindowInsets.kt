package com.welvatra.guagua.tools

import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Whether the content is laid out inside the system bars (true) or behind them (false).
 */
fun initWindowInsets(decorFitsSystemWindows: Boolean, window: Window) {
    WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}
