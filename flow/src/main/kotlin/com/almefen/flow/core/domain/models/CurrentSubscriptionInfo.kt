/*
 * Plans on offer with the user's subscription and current plan; both may be null.
 */
package com.almefen.flow.core.domain.models

data class CurrentSubscriptionInfo(
    val plans: List<SubscriptionPlan>,
    val userSubscription: UserSubscription?,
    val currentPlan: SubscriptionPlan?,
)
