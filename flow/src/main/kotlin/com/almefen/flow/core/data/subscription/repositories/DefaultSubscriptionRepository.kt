/*
 * Reads the available plans and a user's subscription from SubscriptionApi, maps them to domain
 * models and wraps them in Result. observeUserSubscription builds a polling flow on top of
 * getUserSubscription. It reads, emits any successful value, waits POLL_MS, and repeats until the
 * collector is cancelled. distinctUntilChanged then drops repeats, so collectors only see a value
 * when it differs from the previous emission.
 */
package com.almefen.flow.core.data.subscription.repositories

import com.almefen.flow.core.data.subscription.mappers.toDomain
import com.almefen.flow.core.data.subscription.network.api.SubscriptionApi
import com.almefen.flow.core.domain.models.SubscriptionPlan
import com.almefen.flow.core.domain.models.UserSubscription
import com.almefen.flow.core.domain.subscription.repository.SubscriptionRepository
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Factory

@Factory(binds = [SubscriptionRepository::class])
class DefaultSubscriptionRepository(
    private val subscriptionApi: SubscriptionApi,
) : SubscriptionRepository {
    override suspend fun getAvailablePlans(): Result<List<SubscriptionPlan>> =
        catching { subscriptionApi.getActivePlans().map { it.toDomain() } }

    /**
     * A null response becomes a successful null, meaning the user has no subscription. This is
     * distinct from a failed read.
     */
    override suspend fun getUserSubscription(userId: String): Result<UserSubscription?> =
        catching { subscriptionApi.getUserSubscription(userId)?.toDomain() }

    /** The subscription now and whenever it changes, read again every [POLL_MS] ms; failed reads are skipped. */
    override fun observeUserSubscription(userId: String): Flow<UserSubscription?> = flow {
        // The loop never ends on its own; cancelling the collector stops it at delay, or inside
        // the read, where catching rethrows cancellation.
        while (true) {
            getUserSubscription(userId).onSuccess { emit(it) }
            delay(POLL_MS)
        }
    }.distinctUntilChanged()

    /**
     * Cancellation is rethrown so the polling loop can be stopped; any other exception becomes
     * Result.failure.
     */
    private inline fun <T> catching(block: () -> T): Result<T> = try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    private companion object {
        /**
         * 30 seconds between reads.
         */
        const val POLL_MS = 30_000L
    }
}
