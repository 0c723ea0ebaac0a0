/*
 * Holds Koin metadata that records HasUserRoleSelectedUseCase as a definition of
 * AppPreferencesFunctionalityModule, with its one constructor dependency an
 * AppPreferencesRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition("com.drareto.iras.functionality.apppreferences.use.cases.HasUserRoleSelectedUseCase", "62suyq:ComIfamIrasFunctionalityApppreferencesUseCasesDiAppPreferencesFunctionalityModule", ["appPreferencesRepository:com.drareto.iras.functionality.apppreferences.abstractions.AppPreferencesRepository"])
class _KSP_ComIfamIrasFunctionalityApppreferencesUseCasesHasUserRoleSelectedUseCase
