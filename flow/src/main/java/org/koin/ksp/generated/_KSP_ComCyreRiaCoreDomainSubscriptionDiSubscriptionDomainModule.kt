/*
 * Marks the subscription domain module; the subscription definitions' moduleTagId values begin
 * with this id.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(value = "com.almefen.flow.core.domain.subscription.di.SubscriptionDomainModule", id = "e4fe7d")
class _KSP_ComCyreRiaCoreDomainSubscriptionDiSubscriptionDomainModule
