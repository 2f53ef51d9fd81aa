/*
 * Fetches one goods record by id through getGoodsInfo and suspends until it returns.
 */
package com.welvatra.guagua

import com.welvatra.guagua.api.Goods
import com.welvatra.guagua.api.getGoodsInfo

suspend fun loadGoodsDetail(id: Int): Goods {
    return getGoodsInfo(id)
}
