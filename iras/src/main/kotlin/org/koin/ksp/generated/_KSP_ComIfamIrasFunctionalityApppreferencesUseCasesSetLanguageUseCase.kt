/*
 * Holds Koin metadata that records SetLanguageUseCase as a definition of
 * AppPreferencesFunctionalityModule, with its constructor needing an AppPreferencesRepository from
 * the container.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition("com.drareto.iras.functionality.apppreferences.use.cases.SetLanguageUseCase", "62suyq:ComIfamIrasFunctionalityApppreferencesUseCasesDiAppPreferencesFunctionalityModule", ["appPreferencesRepository:com.drareto.iras.functionality.apppreferences.abstractions.AppPreferencesRepository"])
class _KSP_ComIfamIrasFunctionalityApppreferencesUseCasesSetLanguageUseCase
