package com.welvatra.guagua

import android.content.Context

import androidx.compose.runtime.MutableState

import com.welvatra.guagua.api.updateAddress
import com.welvatra.guagua.common.ShareUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private fun saveAddressAction(
    scope: CoroutineScope,
    context: Context,
    username: String?,
    status: MutableState<Int>,
    editShowDialog: MutableState<Boolean>,
    addressInfo: MutableState<String>
) {
    // 在这里处理保存地址的逻辑
    scope.launch {
        withContext(Dispatchers.IO) {
            try {
                // A null username throws at !!, which the catch below absorbs, so status keeps its
                // previous value.
                status.value = username?.updateAddress()!!
            } catch (e: Exception) {
                println("+++++++++++++++++e:${e.message}")
            }

        }
        // Runs back on the scope's dispatcher after the IO block; zero status counts as success.
        if (status.value == 0) {
            context.toast("保存成功!")
            editShowDialog.value = false
            // The address is stored locally only after a successful save.
            ShareUtil.putString("address", addressInfo.value, context)
        }

    }
}
