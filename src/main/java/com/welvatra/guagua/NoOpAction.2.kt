package com.welvatra.guagua

/**
 * Shared handler for places that require an action but should do nothing.
 */
val noOpAction: () -> Unit = {}
