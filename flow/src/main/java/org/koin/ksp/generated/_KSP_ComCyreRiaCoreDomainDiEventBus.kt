/*
 * Declares the EventBus definition in the domain module; it lists no dependencies, so it needs
 * nothing else to resolve.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.di.eventBus",
    binds = [ "com.almefen.flow.core.domain.events.EventBus"],
    moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule"
)
class _KSP_ComCyreRiaCoreDomainDiEventBus()
