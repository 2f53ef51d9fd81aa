package com.welvatra.guagua

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Composable lambda of EntryActivity.kt

@Suppress("NonAsciiCharacters", "FunctionName", "ObjectPropertyName")
internal val backArrowIcon: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowBack, contentDescription = null, tint = Color.White)
}
