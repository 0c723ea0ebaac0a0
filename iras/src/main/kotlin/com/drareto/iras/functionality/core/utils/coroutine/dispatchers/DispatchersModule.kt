/*
 * Supplies five coroutine dispatchers to the app. All five have the same type,
 * CoroutineDispatcher, so each provider carries its own qualifier annotation, and callers choose a
 * dispatcher by that tag.
 */
package com.drareto.iras.functionality.core.utils.coroutine.dispatchers

import com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier.DefaultDispatcher
import com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier.ImmediateMainDispatcher
import com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier.IoDispatcher
import com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier.MainDispatcher
import com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier.UnconfinedDispatcher
import jakarta.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

@Module
@Configuration
object DispatchersModule {

    @Singleton
    @DefaultDispatcher
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    /**
     * Goes through the top-level ioDispatcher value rather than Dispatchers directly; on desktop
     * that value is Dispatchers.IO.
     */
    @Singleton
    @IoDispatcher
    fun provideIoDispatcher(): CoroutineDispatcher = ioDispatcher

    @Singleton
    @MainDispatcher
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * The immediate variant runs a resumed coroutine at once, without queuing it again, when it is
     * already on the main thread.
     */
    @Singleton
    @ImmediateMainDispatcher
    fun provideImmediateMainDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate

    @Singleton
    @UnconfinedDispatcher
    fun provideUnconfinedDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined

}
