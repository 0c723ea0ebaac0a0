/*
 * Reads subscription plans and a user's subscription from the backend through Postgrest; Koin
 * builds a new instance for each injection.
 */
package com.almefen.flow.core.data.subscription.network.api

import com.almefen.flow.core.data.subscription.network.dto.SubscriptionPlanDto
import com.almefen.flow.core.data.subscription.network.dto.UserSubscriptionDto
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Order
import org.koin.core.annotation.Factory

/** Plans and subscriptions as the backend's subscription_plans and user_subscriptions tables hold them. */
@Factory
class SubscriptionApi(
    private val supabaseClient: SupabaseClient,
) {
    /**
     * Only active plans, ordered by sort_order from lowest up.
     */
    suspend fun getActivePlans(): List<SubscriptionPlanDto> = supabaseClient.from("subscription_plans").select {
        filter { eq("is_active", true) }
        order("sort_order", Order.ASCENDING)
    }.decodeList()

    /**
     * Decodes a list and takes its first element, so a user with no row gives null instead of an
     * error.
     */
    suspend fun getUserSubscription(userId: String): UserSubscriptionDto? =
        supabaseClient.from("user_subscriptions").select { filter { eq("user_id", userId) } }
            .decodeList<UserSubscriptionDto>().firstOrNull()
}
