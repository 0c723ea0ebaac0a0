/*
 * Tag selecting Dispatchers.Unconfined, which starts work in the calling thread.
 */
package com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier

import jakarta.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UnconfinedDispatcher
