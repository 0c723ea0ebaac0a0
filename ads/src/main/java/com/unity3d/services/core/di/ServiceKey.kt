package com.unity3d.services.core.di

import kotlin.reflect.KClass

/**
 * Names one service: its type and, where several share a type, a name.
 */
data class ServiceKey(
    val name: String = "",
    val kclass: KClass<*>,
)
