/*
 * Builds the Koin module for the tracking use cases, registering all three as factories that each
 * fetch TrackingRepository from the container.
 */
package org.koin.ksp.generated

import com.drareto.iras.functionality.tracking.use.cases.SetUserPropertyUseCase
import com.drareto.iras.functionality.tracking.use.cases.TrackEventUseCase
import com.drareto.iras.functionality.tracking.use.cases.TrackScreenNameUseCase
import com.drareto.iras.functionality.tracking.use.cases.di.TrackingFunctionalityModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Lets callers load the module directly from the TrackingFunctionalityModule object.
 */
fun TrackingFunctionalityModule.getModule(): Module = com_drareto_iras_functionality_tracking_use_cases_di_TrackingFunctionalityModule

/**
 * This is a getter, not a stored value, so each read builds a new Module.
 */
public val com_drareto_iras_functionality_tracking_use_cases_di_TrackingFunctionalityModule: Module get() = module {
	// Each request creates a new use case, and lookup fails if no TrackingRepository is defined.
	factory() { SetUserPropertyUseCase(trackingRepository = get<com.drareto.iras.functionality.tracking.abstractions.TrackingRepository>()) }
	factory() { TrackEventUseCase(trackingRepository = get<com.drareto.iras.functionality.tracking.abstractions.TrackingRepository>()) }
	factory() { TrackScreenNameUseCase(trackingRepository = get<com.drareto.iras.functionality.tracking.abstractions.TrackingRepository>()) }
}
