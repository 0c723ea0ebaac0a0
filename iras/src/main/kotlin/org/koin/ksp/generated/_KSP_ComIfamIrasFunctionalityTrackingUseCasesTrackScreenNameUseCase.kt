/*
 * Holds metadata that ties TrackScreenNameUseCase to the tracking module and lists its one
 * dependency, the trackingRepository constructor parameter.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated definition annotation for metadata
 **/
@MetaDefinition(
    value = "com.drareto.iras.functionality.tracking.use.cases.TrackScreenNameUseCase",
    moduleTagId = "x5pin6:ComIfamIrasFunctionalityTrackingUseCasesDiTrackingFunctionalityModule",
    dependencies = arrayOf("trackingRepository:com.drareto.iras.functionality.tracking.abstractions.TrackingRepository")
)
/**
 * Its moduleTagId starts with the module's id, x5pin6, which places it in that module.
 */
class _KSP_ComIfamIrasFunctionalityTrackingUseCasesTrackScreenNameUseCase
