package com.welvatra.guagua

import androidx.compose.foundation.lazy.LazyListScope

internal object SettingItem8 : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // Adds exactly one list item, reusing the singleton lambda8 content.
        lazyColumn.item(content = ComposableSingletonsSettingKt.lambda8)
    }
}
