/*
 * Records Koin metadata for GetCurrentSubscriptionUseCase in the subscription domain module. It
 * depends on SubscriptionRepository and GetUserIdUseCase. SubscriptionRepository is also listed by
 * the meeting recording limit definition, so that repository is needed across two domain modules.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for subscription domain.
 *
 * Class: com.almefen.flow.core.domain.subscription.usecase.GetCurrentSubscriptionUseCase
 * Function: getCurrentSubscriptionUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.subscription.di.getCurrentSubscriptionUseCase",
    moduleTagId = "e4fe7d:ComCyreRiaCoreDomainSubscriptionDiSubscriptionDomainModule",
    dependencies = arrayOf(
        "subscriptionRepository:com.almefen.flow.core.domain.subscription.repository.SubscriptionRepository",
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
    ),
    binds = arrayOf("com.almefen.flow.core.domain.subscription.usecase.GetCurrentSubscriptionUseCase"),
)
/**
 * Empty marker class; only its annotation is meaningful.
 */
class _KSP_ComCyreRiaCoreDomainSubscriptionDiGetCurrentSubscriptionUseCase
