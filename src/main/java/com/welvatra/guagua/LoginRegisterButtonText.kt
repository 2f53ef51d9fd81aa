package com.welvatra.guagua

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Composable lambda of Login.kt

@Suppress("NonAsciiCharacters", "FunctionName", "ObjectPropertyName")
internal val loginRegisterButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "注册")
}
