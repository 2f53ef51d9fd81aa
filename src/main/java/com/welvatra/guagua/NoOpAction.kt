/*
 * Two interchangeable do-nothing callbacks: a singleton object and a plain lambda.
 */
package com.welvatra.guagua

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // 空操作
    }
}

val noOpAction: () -> Unit = {}
