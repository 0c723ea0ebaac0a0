/*
 * Records GetCurrentSubscriptionUseCase in the domain module with two dependencies,
 * subscriptionRepository and getUserIdUseCase; each entry names the dependency, then its fully
 * qualified type after a colon, for Koin to check.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.almefen.flow.core.domain.subscription.usecase.GetCurrentSubscriptionUseCase", moduleTagId="lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies=["subscriptionRepository:com.almefen.flow.core.domain.subscription.repository.SubscriptionRepository", "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase"])
public class _KSP_ComCyreRiaCoreDomainSubscriptionUsecaseGetCurrentSubscriptionUseCase
