/*
 * Records Koin metadata for the GetLanguagesUseCase definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It is tagged to DomainModule. It depends on LanguageRepository and on SttProviderRepository from
 * the sttprovider package.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.language.usecase.GetLanguagesUseCase", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies = ["languageRepository:com.almefen.flow.core.domain.language.repository.LanguageRepository", "sttProviderRepository:com.almefen.flow.core.domain.sttprovider.repository.SttProviderRepository"])
public class _KSP_ComCyreRiaCoreDomainLanguageUsecaseGetLanguagesUseCase
