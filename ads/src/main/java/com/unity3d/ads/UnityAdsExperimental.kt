package com.unity3d.ads

/**
 * Marks public API that may still change between SDK versions.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class UnityAdsExperimental
