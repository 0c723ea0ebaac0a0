/*
 * Builds a Koin module whose only definition is a factory that creates GetLanguagesUseCase through
 * a LanguageDomainModule instance, with the LanguageRepository resolved from the requesting scope.
 * Each call returns a new module.
 */
package org.koin.ksp.generated

import com.almefen.flow.core.domain.language.di.LanguageDomainModule
import com.almefen.flow.core.domain.language.repository.LanguageRepository
import com.almefen.flow.core.domain.language.usecase.GetLanguagesUseCase
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

public fun getCom_voice_flow_core_domain_language_di_LanguageDomainModule(): Module {
    return module {
        registerLanguageDomain()
    }
}

public fun LanguageDomainModule.getModule(): Module = getCom_voice_flow_core_domain_language_di_LanguageDomainModule()

private fun org.koin.core.module.Module.registerLanguageDomain() {
    // Created once per registration and captured by the lambda, so every resolution reuses this
    // instance.
    val moduleInstance = com.almefen.flow.core.domain.language.di.LanguageDomainModule()
    val factory: (Scope, ParametersHolder) -> GetLanguagesUseCase = { scope, _ ->
        moduleInstance.getLanguagesUseCase(scope.get<LanguageRepository>())
    }
    // A factory builds a new use case on each resolution instead of caching one.
    factory<GetLanguagesUseCase>(definition = factory) bind GetLanguagesUseCase::class
}
