/*
 * Writes SDK messages to the Android log under one tag, UnityAds by default. Trace writes at debug
 * level and error writes at error level.
 */
package com.unity3d.ads.core.log

import android.util.Log

/**
 * The SDK's log, under one tag.
 */
class Logger(private val tag: String = "UnityAds") {
    fun trace(message: String) {
        Log.d(tag, message)
    }

    fun trace(message: String, throwable: Throwable) {
        Log.d(tag, message, throwable)
    }

    fun error(message: String) {
        Log.e(tag, message)
    }

    fun error(message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
