/*
 * Wraps one private SharedPreferences file, cached after the first lookup, with synchronous string
 * and int accessors and a full wipe.
 */
package com.welvatra.guagua.common

import android.content.Context
import android.content.SharedPreferences

/**
 * 封装的共享数据工具类
 *
 */
object ShareUtil {

    /**
     * share preference 实例，用于调用系统共享数据
     */
    private var sps: SharedPreferences? = null

    /**
     * 获取 SharePreference 实例
     */
    private fun getSps(context: Context) = sps
        ?: context.getSharedPreferences("default", Context.MODE_PRIVATE)
            .also { sps = it }

    /**
     * String 类型数据的缓存
     */
    fun putString(key: String, value: String?, context: Context) {
        // Null or blank values are skipped, so any earlier value for the key stays in place.
        value?.takeIf { it.isNotBlank() }?.let {
            getSps(context).edit()
                .apply { putString(key, value) }
                .commit()
        }
    }

    /**
     * String 类型数据的获取
     */
    fun getString(key: String, context: Context): String? {
        return if (key.isBlank()) {
            null
        } else {
            getSps(context).getString(key, null)
        }
    }

    /**
     * Int 类型数据的缓存
     */
    fun putInt(key: String, value: Int?, context: Context) {
        // A null value still commits, but the edit is empty.
        getSps(context).edit()
            .apply { value?.let { putInt(key, value) } }
            .commit()
    }

    /**
     * Int 类型数据的获取
     */
    fun getInt(key: String, context: Context): Int? {
        // A missing key reads as 0, which cannot be told apart from a stored 0; only a blank key
        // yields null.
        return if (key.isBlank()) null else getSps(context).getInt(key, 0)
    }

    /**
     * 删除共享数据
     */
    fun clear(context: Context) {
        // Removes every key in the default file.
        getSps(context).edit()
            .apply { clear() }
            .commit()
    }
}
