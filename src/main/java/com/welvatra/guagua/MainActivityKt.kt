/*
 * Top-level state shared across the app, with widget and fragment slots, preferences and one
 * random number, reachable from Java as MainActivityKt.
 */
@file:JvmName("MainActivityKt")

package com.welvatra.guagua

import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.IDPWidget

var dpWidget: IDPWidget? = null

var mDramaFragment: Fragment? = null

var mDrawFragment: Fragment? = null

var mIDPWidget: IDPWidget? = null

/**
 * Assigned in MainActivity.onCreate; reading it earlier throws
 * UninitializedPropertyAccessException.
 */
lateinit var sharedPreferences: SharedPreferences

/**
 * Chosen once per process, from 10 to 50 inclusive.
 */
val randoms = (10..50).random()

var androidid: String = ""
