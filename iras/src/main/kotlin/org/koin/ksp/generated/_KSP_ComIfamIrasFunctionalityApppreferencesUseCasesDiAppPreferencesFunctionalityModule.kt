/*
 * Carries Koin metadata naming AppPreferencesFunctionalityModule as an object module in the
 * default configuration, so it can be discovered outside its own module.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule("com.drareto.iras.functionality.apppreferences.use.cases.di.AppPreferencesFunctionalityModule", "62suyq", isObject = true, configurations = ["default"])
class _KSP_ComIfamIrasFunctionalityApppreferencesUseCasesDiAppPreferencesFunctionalityModule
