/*
 * Application subclass whose onCreate only calls the superclass and adds no startup work.
 */
package com.welvatra.guagua.app

import android.app.Application

class TTSApp : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
