/*
 * Holds fixed Compose UI pieces as top-level lambda values, so callers can pass the same instance
 * into slot parameters on every recomposition. The two with a RowScope receiver fit Row-scoped
 * slots such as button content; the others take no receiver.
 */
package com.welvatra.guagua

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// Composable lambdas of ConOrder.kt

@Suppress("NonAsciiCharacters", "FunctionName", "ObjectPropertyName")
internal val confirmOrderButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "确认兑换")
}

@Suppress("NonAsciiCharacters", "FunctionName", "ObjectPropertyName")
internal val addressPlaceholder: @Composable () -> Unit = {
    Text(text = "请输入收货地址+手机号+姓名", color = Color.LightGray, fontSize = 16.sp)
}

/**
 * A null contentDescription marks the icon as decorative, so accessibility services skip it.
 */
@Suppress("NonAsciiCharacters", "FunctionName", "ObjectPropertyName")
internal val addressIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Person, contentDescription = null, tint = Color.LightGray)
}

@Suppress("NonAsciiCharacters", "FunctionName", "ObjectPropertyName")
internal val saveAddressButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "保存")
}
