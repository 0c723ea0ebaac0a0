/*
 * Empty marker class whose annotation records the tracking module's metadata.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

/**
 * Generated definition annotation for metadata
 **/
@MetaModule(
    value = "com.drareto.iras.functionality.tracking.use.cases.di.TrackingFunctionalityModule",
    id = "x5pin6",
    configurations = arrayOf("default"),
    isObject = true
)
/**
 * The id in the annotation above starts the moduleTagId of each of the three use cases.
 */
class _KSP_ComIfamIrasFunctionalityTrackingUseCasesDiTrackingFunctionalityModule
