/*
 * Tag selecting Dispatchers.Default; binary retention hides it from runtime reflection.
 */
package com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier

import jakarta.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
