package com.unity3d.services.core.preferences

import android.content.Context

/**
 * String values in the app's SharedPreferences files, set up with the application context at start.
 */
object AndroidPreferences {
    @Volatile
    lateinit var context: Context

    @JvmStatic
    fun getString(file: String, key: String): String? =
        context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null)

    @JvmStatic
    fun setString(file: String, key: String, value: String) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit()
    }

    @JvmStatic
    fun removeKey(file: String, key: String) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().remove(key).commit()
    }
}
