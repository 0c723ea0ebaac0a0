package com.unity3d.services.core.misc

import android.util.Log

object Utilities {
    /** Runs an app listener; what it throws is logged and goes no further. */
    @JvmStatic
    fun wrapCustomerListener(block: () -> Unit) {
        try {
            block()
        } catch (t: Throwable) {
            Log.e("UnityAds", "Exception thrown by an app listener", t)
        }
    }
}
