/*
 * Holds Koin metadata that records GetDependencyLicensesUseCase as a definition in
 * DependencyLicensesFunctionalityModule and lists its one dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Each dependencies entry pairs a constructor parameter name with its required type. The module
 * tag joins the module's id and a name with a colon.
 */
@MetaDefinition(
    value = "com.drareto.iras.functionality.dependency.licenses.use.cases.GetDependencyLicensesUseCase",
    moduleTagId = "7zdidi:ComIfamIrasFunctionalityDependencyLicensesUseCasesDiDependencyLicensesFunctionalityModule",
    dependencies = [
        "dependencyLicensesProvider:com.drareto.iras.functionality.dependency.licenses.abstractions.DependencyLicensesProvider",
    ],
)
public class _KSP_ComIfamIrasFunctionalityDependencyLicensesUseCasesGetDependencyLicensesUseCase
