/*
 * Builds the Koin module for DependencyLicensesFunctionalityModule, which declares
 * GetDependencyLicensesUseCase as a factory that pulls its provider from the container. The module
 * is reached through an extension property on the module object.
 */
package org.koin.ksp.generated

import com.drareto.iras.functionality.dependency.licenses.abstractions.DependencyLicensesProvider
import com.drareto.iras.functionality.dependency.licenses.use.cases.GetDependencyLicensesUseCase
import com.drareto.iras.functionality.dependency.licenses.use.cases.di.DependencyLicensesFunctionalityModule
import org.koin.core.module.Module
import org.koin.dsl.module

fun getCom_ifam_iras_functionality_dependency_licenses_use_cases_di_DependencyLicensesFunctionalityModule(): Module = module {
	// A factory builds a new use case for each request, and get throws at resolution if no
	// DependencyLicensesProvider is registered.
	factory<GetDependencyLicensesUseCase> { GetDependencyLicensesUseCase(get<DependencyLicensesProvider>()) }
}
/**
 * The getter calls the builder on every access, so each read returns a new Module.
 */
val DependencyLicensesFunctionalityModule.module: Module get() = getCom_ifam_iras_functionality_dependency_licenses_use_cases_di_DependencyLicensesFunctionalityModule()
