/*
 * Builds the Koin module for the object detail use cases. Each of the three use cases is
 * registered as a factory, and each factory takes its ObjectDetailRepository from the container.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Lets callers write ObjectDetailFunctionalityModule.module. The getter reads the property below,
 * which builds a new Module on every access.
 */
public val com.drareto.iras.functionality.objectdetail.use.cases.di.ObjectDetailFunctionalityModule.module: Module
    get() = org.koin.ksp.generated.com_drareto_iras_functionality_objectdetail_use_cases_di_ObjectDetailFunctionalityModule

public val com_drareto_iras_functionality_objectdetail_use_cases_di_ObjectDetailFunctionalityModule: Module
    get() = module {
	// A factory makes a new use case on every request, and resolving it fails unless an
	// ObjectDetailRepository definition is also loaded.
	factory<com.drareto.iras.functionality.objectdetail.use.cases.DeleteObjectByIdUseCase> {
			com.drareto.iras.functionality.objectdetail.use.cases.DeleteObjectByIdUseCase(get<com.drareto.iras.functionality.objectdetail.abstractions.ObjectDetailRepository>())
	}
	factory<com.drareto.iras.functionality.objectdetail.use.cases.GetFirstObjectByBoxIdUseCase> {
			com.drareto.iras.functionality.objectdetail.use.cases.GetFirstObjectByBoxIdUseCase(get<com.drareto.iras.functionality.objectdetail.abstractions.ObjectDetailRepository>())
	}
	factory<com.drareto.iras.functionality.objectdetail.use.cases.GetObjectByIdUseCase> {
			com.drareto.iras.functionality.objectdetail.use.cases.GetObjectByIdUseCase(get<com.drareto.iras.functionality.objectdetail.abstractions.ObjectDetailRepository>())
	}
}
