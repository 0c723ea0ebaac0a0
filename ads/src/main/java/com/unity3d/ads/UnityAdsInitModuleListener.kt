package com.unity3d.ads

import android.content.Context

/**
 * An init module: found through ServiceLoader (META-INF/services) and told when the SDK starts.
 */
interface UnityAdsInitModuleListener {
    fun onInitialize(context: Context)
}
