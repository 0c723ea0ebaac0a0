/*
 * Builds the Koin Module for CustomButtonsFunctionalityModule and registers each of the three use
 * cases as a factory in the root scope. The same four steps run in order for each use case. First,
 * a lambda builds the use case from a CustomButtonRepository resolved from the requesting scope.
 * Next, a BeanDefinition describes its type, qualifier and kind. Then a FactoryInstanceFactory
 * wraps that definition, and indexPrimaryType adds it to the module's index. Because every
 * definition is a factory, each injection yields a new use-case object, while the repository it
 * receives is whatever the repository's own definition provides.
 */
@file:OptIn(KoinInternalApi::class)

package org.koin.ksp.generated

import com.drareto.iras.functionality.custombuttons.abstractions.CustomButtonRepository
import com.drareto.iras.functionality.custombuttons.use.cases.GetCustomButtonConfigurationUseCase
import com.drareto.iras.functionality.custombuttons.use.cases.PollCustomButtonStatesUseCase
import com.drareto.iras.functionality.custombuttons.use.cases.SetCustomButtonStateUseCase
import com.drareto.iras.functionality.custombuttons.use.cases.di.CustomButtonsFunctionalityModule
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Extension property that lets callers write CustomButtonsFunctionalityModule.module; it delegates
 * to the top-level property below.
 */
public val CustomButtonsFunctionalityModule.module:
    Module
    get() = com_drareto_iras_functionality_custombuttons_use_cases_di_CustomButtonsFunctionalityModule

/**
 * This custom getter has no backing field, so each read runs module(...) again and returns a new
 * Module with the same definitions. createdAtStart=false means no instance is built when Koin
 * starts.
 */
public val com_drareto_iras_functionality_custombuttons_use_cases_di_CustomButtonsFunctionalityModule:
    Module get() = module(createdAtStart=false) {
    // The only dependency comes from scope.get, which throws if no CustomButtonRepository
    // definition is loaded.
    val localDef_com_drareto_iras_functionality_custombuttons_use_cases_GetCustomButtonConfigurationUseCase = { scope:
        Scope, parameterHolder: ParametersHolder ->
            GetCustomButtonConfigurationUseCase(scope.get<CustomButtonRepository>())
    }
    // named("_root_") ties the definition to Koin's root scope. The null qualifier and empty
    // secondaryTypes mean it is found only by its exact class, with no name.
    val definition_com_drareto_iras_functionality_custombuttons_use_cases_GetCustomButtonConfigurationUseCase =
        BeanDefinition<GetCustomButtonConfigurationUseCase>(scopeQualifier = named("_root_"),
            primaryType =
            GetCustomButtonConfigurationUseCase::class,
            qualifier = null,
            definition = localDef_com_drareto_iras_functionality_custombuttons_use_cases_GetCustomButtonConfigurationUseCase,
            kind = Kind.Factory,
            secondaryTypes = listOf(),
            )
    // FactoryInstanceFactory runs the definition lambda on every get, so no instance is cached.
    val factory_com_drareto_iras_functionality_custombuttons_use_cases_GetCustomButtonConfigurationUseCase =
        FactoryInstanceFactory<GetCustomButtonConfigurationUseCase>(definition_com_drareto_iras_functionality_custombuttons_use_cases_GetCustomButtonConfigurationUseCase)
    // The definition becomes reachable through the module only once it is indexed, so this must
    // come after the factory is built.
    indexPrimaryType(factory_com_drareto_iras_functionality_custombuttons_use_cases_GetCustomButtonConfigurationUseCase)
    KoinDefinition(module = this, factory =
    factory_com_drareto_iras_functionality_custombuttons_use_cases_GetCustomButtonConfigurationUseCase)

    val localDef_com_drareto_iras_functionality_custombuttons_use_cases_PollCustomButtonStatesUseCase = { scope:
        Scope, parameterHolder: ParametersHolder ->
            PollCustomButtonStatesUseCase(scope.get<CustomButtonRepository>())
    }
    val definition_com_drareto_iras_functionality_custombuttons_use_cases_PollCustomButtonStatesUseCase =
        BeanDefinition<PollCustomButtonStatesUseCase>(scopeQualifier = named("_root_"), primaryType =
            PollCustomButtonStatesUseCase::class, qualifier = null,
            definition =
            localDef_com_drareto_iras_functionality_custombuttons_use_cases_PollCustomButtonStatesUseCase, kind =
            Kind.Factory, secondaryTypes = listOf(), )
    val factory_com_drareto_iras_functionality_custombuttons_use_cases_PollCustomButtonStatesUseCase =
        FactoryInstanceFactory<PollCustomButtonStatesUseCase>(definition_com_drareto_iras_functionality_custombuttons_use_cases_PollCustomButtonStatesUseCase)
    indexPrimaryType(factory_com_drareto_iras_functionality_custombuttons_use_cases_PollCustomButtonStatesUseCase)
    KoinDefinition(module = this, factory =
    factory_com_drareto_iras_functionality_custombuttons_use_cases_PollCustomButtonStatesUseCase)

    // SetCustomButtonStateUseCase gets its repository through the same type lookup as the other
    // two use cases.
    val localDef_com_drareto_iras_functionality_custombuttons_use_cases_SetCustomButtonStateUseCase = { scope:
        Scope, parameterHolder: ParametersHolder ->
            SetCustomButtonStateUseCase(scope.get<CustomButtonRepository>())
    }
    val definition_com_drareto_iras_functionality_custombuttons_use_cases_SetCustomButtonStateUseCase =
        BeanDefinition<SetCustomButtonStateUseCase>(scopeQualifier = named("_root_"), primaryType =
            SetCustomButtonStateUseCase::class, qualifier = null,
            definition =
            localDef_com_drareto_iras_functionality_custombuttons_use_cases_SetCustomButtonStateUseCase, kind =
            Kind.Factory, secondaryTypes = listOf(), )
    val factory_com_drareto_iras_functionality_custombuttons_use_cases_SetCustomButtonStateUseCase =
        FactoryInstanceFactory<SetCustomButtonStateUseCase>(definition_com_drareto_iras_functionality_custombuttons_use_cases_SetCustomButtonStateUseCase)
    indexPrimaryType(factory_com_drareto_iras_functionality_custombuttons_use_cases_SetCustomButtonStateUseCase)
    KoinDefinition(module = this, factory =
    factory_com_drareto_iras_functionality_custombuttons_use_cases_SetCustomButtonStateUseCase)
}
