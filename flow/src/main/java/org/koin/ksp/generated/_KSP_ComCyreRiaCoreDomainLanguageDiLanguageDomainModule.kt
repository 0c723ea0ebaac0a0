/*
 * Declares the language domain module; getLanguagesUseCase references it through id y9qlal.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
    value = "com.almefen.flow.core.domain.language.di.LanguageDomainModule",
    id = "y9qlal"
)
class _KSP_ComCyreRiaCoreDomainLanguageDiLanguageDomainModule()
