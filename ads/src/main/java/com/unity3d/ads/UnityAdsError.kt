package com.unity3d.ads

import com.unity3d.ads.core.IUnityAdsError

/**
 * A public error: one of the public error codes and a message for people.
 */
class UnityAdsError(
    private val code: Int,
    private val message: String,
) : IUnityAdsError {
    override fun getCode(): Int = code

    override fun getDescription(): String = message

    override fun getDomain(): String = DOMAIN

    override fun toString(): String = "UnityAdsError($code, $message)"

    companion object {
        const val DOMAIN = "com.unity3d.ads"
    }
}
