/*
 * Records five CoroutineDispatcher definitions for one dispatchers module, each as a Koin meta
 * annotation on a property whose getter only returns Unit. The properties carry no data, so only
 * the annotations hold information: the provider function's name, the module tag, the bound type
 * and a qualifier. All five bind kotlinx.coroutines.CoroutineDispatcher and share one moduleTagId,
 * so the qualifier is the only value that tells them apart.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Default dispatcher entry; its moduleTagId starts with the same id that the module's MetaModule
 * annotation declares.
 */
@MetaDefinition("com.drareto.iras.functionality.core.utils.coroutine.dispatchers.provideDefaultDispatcher", moduleTagId = "6qxhny:ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersDispatchersModule", binds = ["kotlinx.coroutines.CoroutineDispatcher"], qualifier = "com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier.DefaultDispatcher")
public val `get_KSP_KotlinxCoroutinesCoroutineDispatcher_Q_ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersQualifierDefaultDispatcher`: Unit
    get()  = Unit


/**
 * IO entry; the class in the IoDispatcher file repeats these four values, so an edit here needs
 * the same edit there.
 */
@MetaDefinition("com.drareto.iras.functionality.core.utils.coroutine.dispatchers.provideIoDispatcher", moduleTagId = "6qxhny:ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersDispatchersModule", binds = ["kotlinx.coroutines.CoroutineDispatcher"], qualifier = "com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier.IoDispatcher")
public val `get_KSP_KotlinxCoroutinesCoroutineDispatcher_Q_ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersQualifierIoDispatcher`: Unit
    get()  = Unit


/**
 * Main dispatcher entry, keyed by the MainDispatcher qualifier.
 */
@MetaDefinition("com.drareto.iras.functionality.core.utils.coroutine.dispatchers.provideMainDispatcher", moduleTagId = "6qxhny:ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersDispatchersModule", binds = ["kotlinx.coroutines.CoroutineDispatcher"], qualifier = "com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier.MainDispatcher")
public val `get_KSP_KotlinxCoroutinesCoroutineDispatcher_Q_ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersQualifierMainDispatcher`: Unit
    get()  = Unit


/**
 * Immediate main entry; it binds the same type as the main entry and differs from it only by
 * function name and qualifier.
 */
@MetaDefinition("com.drareto.iras.functionality.core.utils.coroutine.dispatchers.provideImmediateMainDispatcher", moduleTagId = "6qxhny:ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersDispatchersModule", binds = ["kotlinx.coroutines.CoroutineDispatcher"], qualifier = "com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier.ImmediateMainDispatcher")
public val `get_KSP_KotlinxCoroutinesCoroutineDispatcher_Q_ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersQualifierImmediateMainDispatcher`: Unit
    get()  = Unit


/**
 * Unconfined entry, the last of the five that share this module tag.
 */
@MetaDefinition("com.drareto.iras.functionality.core.utils.coroutine.dispatchers.provideUnconfinedDispatcher", moduleTagId = "6qxhny:ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersDispatchersModule", binds = ["kotlinx.coroutines.CoroutineDispatcher"], qualifier = "com.drareto.iras.functionality.core.utils.coroutine.dispatchers.qualifier.UnconfinedDispatcher")
public val `get_KSP_KotlinxCoroutinesCoroutineDispatcher_Q_ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersQualifierUnconfinedDispatcher`: Unit
    get()  = Unit
