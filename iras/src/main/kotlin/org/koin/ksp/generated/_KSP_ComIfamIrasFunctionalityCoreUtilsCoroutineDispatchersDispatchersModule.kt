/*
 * Marks the dispatchers module with the default configuration as an object declaration, under the
 * id that begins each dispatcher's moduleTagId.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule("com.drareto.iras.functionality.core.utils.coroutine.dispatchers.DispatchersModule", id = "6qxhny", configurations = ["default"], isObject = true)
public class _KSP_ComIfamIrasFunctionalityCoreUtilsCoroutineDispatchersDispatchersModule {
}
