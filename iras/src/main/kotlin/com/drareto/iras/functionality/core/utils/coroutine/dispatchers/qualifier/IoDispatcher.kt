/*
 * Tag selecting the IO dispatcher, which is Dispatchers.IO on desktop.
 */
package com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier

import jakarta.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
