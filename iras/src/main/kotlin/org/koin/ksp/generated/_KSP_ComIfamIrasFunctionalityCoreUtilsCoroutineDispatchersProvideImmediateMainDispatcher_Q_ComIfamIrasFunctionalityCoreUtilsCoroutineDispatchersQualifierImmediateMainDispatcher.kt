/*
 * Records provideImmediateMainDispatcher as a Koin definition on a class with no members, so only
 * its annotation carries meaning.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The ImmediateMainDispatcher qualifier is what separates this entry from the main dispatcher
 * entry, which binds the same type.
 */
@MetaDefinition("com.drareto.iras.functionality.core.utils.coroutine.dispatchers.provideImmediateMainDispatcher", moduleTagId = "6qxhny:ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersDispatchersModule", binds = ["kotlinx.coroutines.CoroutineDispatcher"], qualifier = "com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier.ImmediateMainDispatcher")
public class _KSP_ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersProvideImmediateMainDispatcher_Q_ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersQualifierImmediateMainDispatcher {
}
