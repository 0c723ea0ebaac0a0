/*
 * Records ObserveUserSubscriptionUseCase in the domain module with the same two dependencies as
 * GetCurrentSubscriptionUseCase, subscriptionRepository and getUserIdUseCase, each as name, colon,
 * fully qualified type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.almefen.flow.core.domain.subscription.usecase.ObserveUserSubscriptionUseCase", moduleTagId="lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies=["subscriptionRepository:com.almefen.flow.core.domain.subscription.repository.SubscriptionRepository", "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase"])
public class _KSP_ComCyreRiaCoreDomainSubscriptionUsecaseObserveUserSubscriptionUseCase
