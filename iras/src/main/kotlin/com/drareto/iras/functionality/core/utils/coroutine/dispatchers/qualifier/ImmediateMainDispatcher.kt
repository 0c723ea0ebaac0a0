/*
 * Tag selecting Dispatchers.Main.immediate, which skips redispatch when already on main.
 */
package com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier

import jakarta.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ImmediateMainDispatcher
