package org.koin.ksp.generated

import com.almefen.flow.core.domain.personalization.di.PersonalizationDomainModule
import com.almefen.flow.core.domain.personalization.repository.PersonalizationRepository
import com.almefen.flow.core.domain.personalization.usecase.GetUserContextUseCase

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Returns a new Module on each call, so loading it twice yields two separate definitions.
 */
public fun PersonalizationDomainModule.getModule(): Module = getCom_voice_flow_core_domain_personalization_di_PersonalizationDomainModule()

// The use case is registered as a factory in the root scope, bound to its own type.
public fun getCom_voice_flow_core_domain_personalization_di_PersonalizationDomainModule(): Module = module(false) {
    // Created once per module build and captured by the factory, not per injection.
    val personalizationdomainmoduleinstance = PersonalizationDomainModule()
    // A new use case is built on every lookup; PersonalizationRepository must already be
    // registered or resolution fails.
    factory { _ -> personalizationdomainmoduleinstance.getUserContextUseCase(get<PersonalizationRepository>()) } bind GetUserContextUseCase::class
}
