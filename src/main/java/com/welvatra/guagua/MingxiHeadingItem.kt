package com.welvatra.guagua

import androidx.compose.foundation.lazy.LazyListScope

internal object MingxiHeadingItem : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // Adds exactly one list item, reusing the singleton mingxiHeading content.
        lazyColumn.item(content = ComposableSingletonsSettingKt.mingxiHeading)
    }
}
