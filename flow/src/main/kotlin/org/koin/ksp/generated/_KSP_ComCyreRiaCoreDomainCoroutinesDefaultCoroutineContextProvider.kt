/*
 * Records Koin metadata for the DefaultCoroutineContextProvider definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It lists no dependencies and is tagged to DomainModule. Binds exposes it as
 * CoroutineContextProvider.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.coroutines.DefaultCoroutineContextProvider", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", binds = ["com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"])
public class _KSP_ComCyreRiaCoreDomainCoroutinesDefaultCoroutineContextProvider
