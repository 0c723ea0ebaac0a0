/*
 * Registers the nine app-preferences use cases as Koin factories in one module and exposes that
 * module through an extension property on AppPreferencesFunctionalityModule, so callers load it
 * into Koin by reading that property.
 */
package org.koin.ksp.generated

import com.drareto.iras.functionality.apppreferences.use.cases.GetAppearanceUseCase
import com.drareto.iras.functionality.apppreferences.use.cases.GetLanguageUseCase
import com.drareto.iras.functionality.apppreferences.use.cases.GetRouteCardHintSeenUseCase
import com.drareto.iras.functionality.apppreferences.use.cases.GetUserRoleUseCase
import com.drareto.iras.functionality.apppreferences.use.cases.HasUserRoleSelectedUseCase
import com.drareto.iras.functionality.apppreferences.use.cases.SaveUserRoleUseCase
import com.drareto.iras.functionality.apppreferences.use.cases.SetAppearanceUseCase
import com.drareto.iras.functionality.apppreferences.use.cases.SetLanguageUseCase
import com.drareto.iras.functionality.apppreferences.use.cases.SetRouteCardHintSeenUseCase
import com.drareto.iras.functionality.apppreferences.use.cases.di.AppPreferencesFunctionalityModule
import org.koin.core.module.Module
import org.koin.dsl.module

// Builds a fresh module on every access.
public val com_drareto_iras_functionality_apppreferences_use_cases_di_AppPreferencesFunctionalityModule: Module get() = module {
    // A factory makes Koin build a new use case on each injection rather than share one; get()
    // resolves the single constructor argument by its parameter type, so that type must be bound
    // in a loaded module or resolution fails when the use case is injected.
    factory { _ -> GetAppearanceUseCase(get()) }
    factory { _ -> GetLanguageUseCase(get()) }
    factory { _ -> GetRouteCardHintSeenUseCase(get()) }
    factory { _ -> GetUserRoleUseCase(get()) }
    factory { _ -> HasUserRoleSelectedUseCase(get()) }
    factory { _ -> SaveUserRoleUseCase(get()) }
    factory { _ -> SetAppearanceUseCase(get()) }
    factory { _ -> SetLanguageUseCase(get()) }
    factory { _ -> SetRouteCardHintSeenUseCase(get()) }
}

/**
 * Reading this property goes through the getter above, so two reads return distinct Module objects
 * holding the same definitions.
 */
public val AppPreferencesFunctionalityModule.module: Module get() = com_drareto_iras_functionality_apppreferences_use_cases_di_AppPreferencesFunctionalityModule
