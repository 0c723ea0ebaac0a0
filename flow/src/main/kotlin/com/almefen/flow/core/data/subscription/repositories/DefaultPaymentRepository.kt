package com.almefen.flow.core.data.subscription.repositories

import com.almefen.flow.core.data.subscription.mappers.toDomain
import com.almefen.flow.core.data.subscription.network.api.PaymentApi
import com.almefen.flow.core.domain.models.BillingCycle
import com.almefen.flow.core.domain.subscription.PaymentToken
import com.almefen.flow.core.domain.subscription.repository.CheckoutSession
import com.almefen.flow.core.domain.subscription.repository.PaymentRepository
import kotlin.coroutines.cancellation.CancellationException
import org.koin.core.annotation.Factory

/**
 * Registered in Koin as a factory bound to PaymentRepository, so each injection builds a new
 * instance.
 */
@Factory(binds = [PaymentRepository::class])
internal class DefaultPaymentRepository(
    private val paymentApi: PaymentApi,
) : PaymentRepository {
    override suspend fun initiateCheckout(planId: String, billingCycle: BillingCycle, successUrl: String, cancelUrl: String) =
        catching { paymentApi.initiateCheckout(planId, billingCycle, successUrl, cancelUrl).toDomain() }

    override suspend fun validatePurchase(token: PaymentToken) = catching { paymentApi.validatePurchase(token) }

    override suspend fun changePlan(planId: String, billingCycle: BillingCycle) =
        catching { paymentApi.changePlan(planId, billingCycle) }

    override suspend fun cancelSubscription() = catching { paymentApi.cancelSubscription() }

    override suspend fun reactivateSubscription() = catching { paymentApi.reactivateSubscription() }

    /**
     * Inline, so the block can call the suspend API methods from the suspend callers.
     * CancellationException is caught first and rethrown, so a cancelled caller stays cancelled
     * instead of getting a failed Result.
     */
    private inline fun <T> catching(block: () -> T): Result<T> = try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
