/*
 * Records provideUnconfinedDispatcher as a Koin definition on a class with no members, so only its
 * annotation carries meaning.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * These values match the unconfined property entry; the UnconfinedDispatcher qualifier is the only
 * field that differs from the other four bindings.
 */
@MetaDefinition("com.drareto.iras.functionality.core.utils.coroutine.dispatchers.provideUnconfinedDispatcher", moduleTagId = "6qxhny:ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersDispatchersModule", binds = ["kotlinx.coroutines.CoroutineDispatcher"], qualifier = "com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier.UnconfinedDispatcher")
public class _KSP_ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersProvideUnconfinedDispatcher_Q_ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersQualifierUnconfinedDispatcher {
}
