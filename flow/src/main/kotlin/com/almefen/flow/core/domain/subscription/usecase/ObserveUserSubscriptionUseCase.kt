/*
 * Exposes the signed-in user's subscription as a cold Flow: each collection looks up the user id
 * once, then mirrors the repository's stream for that id.
 */
package com.almefen.flow.core.domain.subscription.usecase

import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.models.UserSubscription
import com.almefen.flow.core.domain.subscription.repository.SubscriptionRepository
import com.almefen.flow.core.domain.values.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Observe real-time subscription status
 */
class ObserveUserSubscriptionUseCase(
    private val subscriptionRepository: SubscriptionRepository,
    private val getUserIdUseCase: GetUserIdUseCase
) {
    operator fun invoke(): Flow<UserSubscription?> {
        return flow {
            // This runs once per collector, and a failed lookup throws IllegalStateException into
            // the collector, since no Result wrapping is done here.
            val userId = when (val userIdResult = getUserIdUseCase()) {
                is Result.Success -> userIdResult.data
                is Result.Failure -> throw IllegalStateException(userIdResult.error.toString())
            }
            // The flow stays active for as long as the repository flow keeps emitting.
            emitAll(subscriptionRepository.observeUserSubscription(userId))
        }
    }
}
