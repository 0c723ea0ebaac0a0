/*
 * Plan lists and a user's subscription, read once through suspending calls or watched through a
 * Flow whose items may be null.
 */
package com.almefen.flow.core.domain.subscription.repository

import com.almefen.flow.core.domain.models.SubscriptionPlan
import com.almefen.flow.core.domain.models.UserSubscription
import kotlinx.coroutines.flow.Flow

/**
 * Plans and the user's subscription; the one-shot reads return kotlin.Result.
 */
interface SubscriptionRepository {
    suspend fun getAvailablePlans(): Result<List<SubscriptionPlan>>
    suspend fun getUserSubscription(userId: String): Result<UserSubscription?>
    fun observeUserSubscription(userId: String): Flow<UserSubscription?>
}
