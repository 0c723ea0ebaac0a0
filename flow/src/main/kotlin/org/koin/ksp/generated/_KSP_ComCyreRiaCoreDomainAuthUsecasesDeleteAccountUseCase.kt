/*
 * Records Koin metadata for the DeleteAccountUseCase definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It is tagged to DomainModule and needs AuthRepository together with EventDispatcher. It binds no
 * extra types.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.auth.usecases.DeleteAccountUseCase", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies = ["authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository", "eventDispatcher:com.almefen.flow.core.domain.events.EventDispatcher"])
public class _KSP_ComCyreRiaCoreDomainAuthUsecasesDeleteAccountUseCase
