/*
 * Desktop value for the IO dispatcher that DispatchersModule.provideIoDispatcher returns.
 */
package com.drareto.iras.functionality.core.utils.coroutine.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
