/*
 * Records provideMainDispatcher as a Koin definition on an empty class whose annotation is its
 * only content.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * These values match the main property entry; without the MainDispatcher qualifier, this entry
 * could not be told apart from the other four CoroutineDispatcher bindings.
 */
@MetaDefinition("com.drareto.iras.functionality.core.utils.coroutine.dispatchers.provideMainDispatcher", moduleTagId = "6qxhny:ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersDispatchersModule", binds = ["kotlinx.coroutines.CoroutineDispatcher"], qualifier = "com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier.MainDispatcher")
public class _KSP_ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersProvideMainDispatcher_Q_ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersQualifierMainDispatcher {
}
