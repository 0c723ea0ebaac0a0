/*
 * Provides Koin factory definitions for the two subscription use cases, each wired with the same
 * repository and user-id use case so that both look up the current user themselves before reading
 * subscription data. A new use case is built for each injection.
 */
package com.almefen.flow.core.domain.subscription.di

import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.subscription.repository.SubscriptionRepository
import com.almefen.flow.core.domain.subscription.usecase.GetCurrentSubscriptionUseCase
import com.almefen.flow.core.domain.subscription.usecase.ObserveUserSubscriptionUseCase

import org.koin.core.annotation.Factory
import org.koin.core.annotation.Module

@Module
class SubscriptionDomainModule {
    @Factory
    fun getCurrentSubscriptionUseCase(
        subscriptionRepository: SubscriptionRepository,
        getUserIdUseCase: GetUserIdUseCase
    ): GetCurrentSubscriptionUseCase {
        return GetCurrentSubscriptionUseCase(subscriptionRepository, getUserIdUseCase)
    }

    /**
     * Returns a use case whose flow is cold, so nothing runs until it is collected.
     */
    @Factory
    fun observeUserSubscriptionUseCase(
        subscriptionRepository: SubscriptionRepository,
        getUserIdUseCase: GetUserIdUseCase
    ): ObserveUserSubscriptionUseCase {
        return ObserveUserSubscriptionUseCase(subscriptionRepository, getUserIdUseCase)
    }
}
