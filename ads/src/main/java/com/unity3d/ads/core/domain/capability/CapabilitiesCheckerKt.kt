@file:JvmName("CapabilitiesCheckerKt")

package com.unity3d.ads.core.domain.capability

// Looks the class up without initializing it.
internal fun isClassResolvable(className: String): Boolean = runCatching {
    // Passing false keeps static initializers from running; any lookup failure counts as absent.
    Class.forName(className, false, CapabilitiesChecker::class.java.classLoader)
}.isSuccess
