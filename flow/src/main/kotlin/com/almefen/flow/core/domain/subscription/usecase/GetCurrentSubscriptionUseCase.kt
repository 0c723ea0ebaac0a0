/*
 * Gathers the available plans, the signed-in user's subscription and the plan matching it into one
 * CurrentSubscriptionInfo. Any failure along the way becomes Result.Failure, while coroutine
 * cancellation still propagates.
 */
package com.almefen.flow.core.domain.subscription.usecase

import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.models.CurrentSubscriptionInfo
import com.almefen.flow.core.domain.subscription.repository.SubscriptionRepository
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError

import java.util.concurrent.CancellationException

/**
 * Get current subscription information
 */
class GetCurrentSubscriptionUseCase(
    private val subscriptionRepository: SubscriptionRepository,
    private val getUserIdUseCase: GetUserIdUseCase
) {
    suspend operator fun invoke(): Result<CurrentSubscriptionInfo> = try {
        // A failed user-id lookup is thrown so the catch below wraps it as UnknownError, keeping
        // only the original error's text.
        val userId = when (val userIdResult = getUserIdUseCase()) {
            is Result.Success -> userIdResult.data
            is Result.Failure -> throw IllegalStateException(userIdResult.error.toString())
        }

        val plans = subscriptionRepository.getAvailablePlans().getOrThrow()
        val userSubscription = subscriptionRepository.getUserSubscription(userId).getOrThrow()
        // With no subscription, planId is compared as null, so currentPlan is null unless some
        // plan id is null; an unmatched planId also yields null.
        val currentPlan = plans.firstOrNull { plan -> plan.id == userSubscription?.planId }

        Result.Success(
            CurrentSubscriptionInfo(
                plans,
                userSubscription,
                currentPlan
            )
        )
    } catch (e: CancellationException) {
        // Rethrown so cancellation is not reported as a failure result; this catch must stay
        // before the Throwable one.
        throw e
    } catch (e: Throwable) {
        Result.Failure(UnknownError(e))
    }
}
