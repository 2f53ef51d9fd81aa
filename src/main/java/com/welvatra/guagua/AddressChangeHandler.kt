/*
 * Compose text-field callback that writes each new address string into the shared addressEdit
 * state.
 */
package com.welvatra.guagua

import androidx.compose.runtime.MutableState

internal class AddressChangeHandler(private val addressEdit: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        addressEdit.value = it
    }
}
