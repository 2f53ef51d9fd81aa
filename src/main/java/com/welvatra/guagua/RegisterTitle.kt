package com.welvatra.guagua

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

// Composable lambda of Login.kt

@Suppress("NonAsciiCharacters", "FunctionName", "ObjectPropertyName")
internal val registerTitle: @Composable () -> Unit = {
    Text(text = "用户注册", fontSize = 16.sp)
}
