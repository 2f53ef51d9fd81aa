package com.welvatra.guagua

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// Composable lambda of Login.kt

@Suppress("NonAsciiCharacters", "FunctionName", "ObjectPropertyName")
internal val registerBackIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.KeyboardArrowLeft,
        contentDescription = "Localized description"
    )
}
