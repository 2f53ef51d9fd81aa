/*
 * Writes each newly chosen quantity into shared Compose state.
 */
package com.welvatra.guagua

import androidx.compose.runtime.MutableState

/**
 * 数量选择变化时的回调：把新的数量写回状态。
 */
class QuantityChangeListener(private val quantity: MutableState<Int>) : (Int) -> Unit {
    override fun invoke(newQuantity: Int) {
        // Compose readers of this state recompose after the write.
        quantity.value = newQuantity
    }
}
