/*
 * Records Koin metadata for the ResetPasswordRequestUseCase definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It is tagged to DomainModule, and AuthRepository is the only dependency it lists.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.auth.usecases.ResetPasswordRequestUseCase", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies = ["authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository"])
public class _KSP_ComCyreRiaCoreDomainAuthUsecasesResetPasswordRequestUseCase
