/*
 * Records Koin metadata for the LoginWithProviderUseCase definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It is tagged to DomainModule. It depends on AuthRepository and on AuthProviderResolver, which
 * sits in the providers package.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.auth.usecases.LoginWithProviderUseCase", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies = ["authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository", "authProviderResolver:com.almefen.flow.core.domain.auth.providers.AuthProviderResolver"])
public class _KSP_ComCyreRiaCoreDomainAuthUsecasesLoginWithProviderUseCase
