/*
 * Records provideIoDispatcher as a Koin definition on an empty class, so that the annotation is
 * the whole content.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * These values match the IO property entry; the IoDispatcher qualifier selects this dispatcher
 * among the five.
 */
@MetaDefinition("com.drareto.iras.functionality.core.utils.coroutine.dispatchers.provideIoDispatcher", moduleTagId = "6qxhny:ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersDispatchersModule", binds = ["kotlinx.coroutines.CoroutineDispatcher"], qualifier = "com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier.IoDispatcher")
public class _KSP_ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersProvideIoDispatcher_Q_ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersQualifierIoDispatcher {
}
