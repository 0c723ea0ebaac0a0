/*
 * Holds Koin metadata that describes DependencyLicensesFunctionalityModule as an object module in
 * the default configuration.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

/**
 * This id is the prefix of the moduleTagId in the use case's definition metadata, which ties the
 * two together.
 */
@MetaModule(
    value = "com.drareto.iras.functionality.dependency.licenses.use.cases.di.DependencyLicensesFunctionalityModule",
    id = "7zdidi",
    configurations = [
        "default",
    ],
    isObject = true,
)
public class _KSP_ComIfamIrasFunctionalityDependencyLicensesUseCasesDiDependencyLicensesFunctionalityModule
