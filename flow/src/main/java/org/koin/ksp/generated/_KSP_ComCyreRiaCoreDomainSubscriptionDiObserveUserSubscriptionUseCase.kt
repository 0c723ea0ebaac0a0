/*
 * Records Koin metadata for ObserveUserSubscriptionUseCase in the subscription domain module. It
 * needs the same two dependencies as GetCurrentSubscriptionUseCase, SubscriptionRepository and
 * GetUserIdUseCase, listed in the same order, and is bound to its own type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for subscription domain.
 *
 * Class: com.almefen.flow.core.domain.subscription.usecase.ObserveUserSubscriptionUseCase
 * Function: observeUserSubscriptionUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.subscription.di.observeUserSubscriptionUseCase",
    moduleTagId = "e4fe7d:ComCyreRiaCoreDomainSubscriptionDiSubscriptionDomainModule",
    dependencies = arrayOf(
        "subscriptionRepository:com.almefen.flow.core.domain.subscription.repository.SubscriptionRepository",
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
    ),
    binds = arrayOf("com.almefen.flow.core.domain.subscription.usecase.ObserveUserSubscriptionUseCase"),
)
/**
 * No members; the annotation supplies everything about the definition.
 */
class _KSP_ComCyreRiaCoreDomainSubscriptionDiObserveUserSubscriptionUseCase
