/*
 * Records Koin metadata for the ClearHistoryUseCase definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The lowlkp tag ties it to DomainModule. Its only dependency is UserRepository.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.auth.usecases.ClearHistoryUseCase", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies = ["userRepository:com.almefen.flow.core.domain.auth.repositories.UserRepository"])
public class _KSP_ComCyreRiaCoreDomainAuthUsecasesClearHistoryUseCase
