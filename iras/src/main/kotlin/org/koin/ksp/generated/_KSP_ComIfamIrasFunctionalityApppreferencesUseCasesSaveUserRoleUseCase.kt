/*
 * Holds Koin metadata that records SaveUserRoleUseCase as a definition of
 * AppPreferencesFunctionalityModule, with its constructor needing an AppPreferencesRepository from
 * the container.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition("com.drareto.iras.functionality.apppreferences.use.cases.SaveUserRoleUseCase", "62suyq:ComIfamIrasFunctionalityApppreferencesUseCasesDiAppPreferencesFunctionalityModule", ["appPreferencesRepository:com.drareto.iras.functionality.apppreferences.abstractions.AppPreferencesRepository"])
class _KSP_ComIfamIrasFunctionalityApppreferencesUseCasesSaveUserRoleUseCase
