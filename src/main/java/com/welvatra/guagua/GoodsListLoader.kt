/*
 * Fetches the goods list for the category whose id is held in a shared mutable reference.
 */
package com.welvatra.guagua

import com.welvatra.guagua.api.Goods
import com.welvatra.guagua.api.getGoodsList

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * 按分类 id 加载商品列表的挂起 lambda。
 */
class GoodsListLoader(val classid: Ref.IntRef) : suspend (CoroutineScope) -> List<Goods> {

    override suspend fun invoke(scope: CoroutineScope): List<Goods> {
        // The id is read on every call, so later changes to the reference apply to the next load.
        return getGoodsList(classid.element)
    }
}
