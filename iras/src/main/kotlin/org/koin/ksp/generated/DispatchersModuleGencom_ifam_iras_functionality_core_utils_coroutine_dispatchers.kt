/*
 * Registers the five dispatcher providers with Koin as singles. Each is keyed by a StringQualifier
 * that holds the full name of its qualifier annotation, so a request tagged IoDispatcher resolves
 * to the entry keyed "...qualifier.IoDispatcher". Each lambda ignores its parameters and calls the
 * matching DispatchersModule function.
 */
package org.koin.ksp.generated

import com.drareto.iras.functionality.core.utils.coroutine.dispatchers.DispatchersModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The getter has no backing field, so every read builds a new Module with fresh definitions.
 */
public val com_drareto_iras_functionality_core_utils_coroutine_dispatchers_DispatchersModule:
    org.koin.core.module.Module get() = module {
    // bind repeats CoroutineDispatcher as an extra binding for this single.
    single<kotlinx.coroutines.CoroutineDispatcher>(StringQualifier("com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier.DefaultDispatcher"))
        { _ -> DispatchersModule.provideDefaultDispatcher() } bind(CoroutineDispatcher::class)
    single<kotlinx.coroutines.CoroutineDispatcher>(StringQualifier("com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier.ImmediateMainDispatcher"))
        { _ -> DispatchersModule.provideImmediateMainDispatcher() } bind(CoroutineDispatcher::class)
    single<kotlinx.coroutines.CoroutineDispatcher>(StringQualifier("com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier.IoDispatcher"))
        { _ -> DispatchersModule.provideIoDispatcher() } bind(CoroutineDispatcher::class)
    single<kotlinx.coroutines.CoroutineDispatcher>(StringQualifier("com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier.MainDispatcher"))
        { _ -> DispatchersModule.provideMainDispatcher() } bind(CoroutineDispatcher::class)
    single<kotlinx.coroutines.CoroutineDispatcher>(StringQualifier("com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier.UnconfinedDispatcher"))
        { _ -> DispatchersModule.provideUnconfinedDispatcher() } bind(CoroutineDispatcher::class)
}

/**
 * Lets callers write DispatchersModule.module; it reads the property above, so it also builds a
 * new Module on each access.
 */
public val DispatchersModule.module:
    org.koin.core.module.Module get() = com_drareto_iras_functionality_core_utils_coroutine_dispatchers_DispatchersModule
