package com.welvatra.guagua

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Composable lambda of Login.kt

@Suppress("NonAsciiCharacters", "FunctionName", "ObjectPropertyName")
internal val loginPasswordIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Lock, contentDescription = null, tint = Color.LightGray)
}
