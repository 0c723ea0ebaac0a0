/*
 * Records provideDefaultDispatcher as a Koin definition on an empty class, so that the annotation
 * is the only thing this file holds.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * These values match the DefaultDispatcher property entry, including the shared module tag and the
 * CoroutineDispatcher binding.
 */
@MetaDefinition("com.drareto.iras.functionality.core.utils.coroutine.dispatchers.provideDefaultDispatcher", moduleTagId = "6qxhny:ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersDispatchersModule", binds = ["kotlinx.coroutines.CoroutineDispatcher"], qualifier = "com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier.DefaultDispatcher")
public class _KSP_ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersProvideDefaultDispatcher_Q_ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersQualifierDefaultDispatcher {
}
