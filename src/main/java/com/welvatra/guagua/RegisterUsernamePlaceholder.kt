package com.welvatra.guagua

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// Composable lambda of Login.kt

@Suppress("NonAsciiCharacters", "FunctionName", "ObjectPropertyName")
internal val registerUsernamePlaceholder: @Composable () -> Unit = {
    Text(text = "请输入手机号", color = Color.LightGray, fontSize = 16.sp)
}
