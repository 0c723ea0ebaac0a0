/*
 * Extension functions that turn subscription network DTOs into domain models, one per DTO type.
 * Most fields are copied one-to-one. Status and billing-cycle strings become enums through
 * case-insensitive matching with a fallback for unknown values. Converting a user subscription
 * also converts its nested usage stats through the usage-stats mapper.
 */
package com.almefen.flow.core.data.subscription.mappers

import com.almefen.flow.core.data.subscription.network.dto.CheckoutSessionDto
import com.almefen.flow.core.data.subscription.network.dto.PaymentHistoryDto
import com.almefen.flow.core.data.subscription.network.dto.SubscriptionPlanDto
import com.almefen.flow.core.data.subscription.network.dto.UsageStatsDto
import com.almefen.flow.core.data.subscription.network.dto.UserSubscriptionDto
import com.almefen.flow.core.domain.models.BillingCycle
import com.almefen.flow.core.domain.models.PaymentHistory
import com.almefen.flow.core.domain.models.PaymentStatus
import com.almefen.flow.core.domain.models.SubscriptionPlan
import com.almefen.flow.core.domain.models.SubscriptionStatus
import com.almefen.flow.core.domain.models.UsageStats
import com.almefen.flow.core.domain.models.UserSubscription
import com.almefen.flow.core.domain.subscription.repository.CheckoutSession

/**
 * Copies every plan field unchanged, with no defaults, validation or unit conversion, so prices
 * and monthly limits reach the domain exactly as the server sent them.
 */
fun SubscriptionPlanDto.toDomain(): SubscriptionPlan {
    return SubscriptionPlan(
        id = id,
        name = name,
        displayName = displayName,
        description = description,
        priceMonthly = priceMonthly,
        priceYearly = priceYearly,
        maxTranscriptionsPerMonth = maxTranscriptionsPerMonth,
        maxMinutesPerMonth = maxMinutesPerMonth,
        maxAudioFileSizeMb = maxAudioFileSizeMb,
        features = features,
        aiCommandsEnabled = aiCommandsEnabled,
        priorityProcessing = priorityProcessing,
        customVocabulary = customVocabulary,
        apiAccess = apiAccess,
        isActive = isActive,
        sortOrder = sortOrder,
        stripePriceIdMonthly = stripePriceIdMonthly,
        stripePriceIdYearly = stripePriceIdYearly,
        stripeProductId = stripeProductId,
        googlePlayProductId = googlePlayProductId
    )
}

fun UserSubscriptionDto.toDomain(): UserSubscription {
    return UserSubscription(
        id = id,
        userId = userId,
        planId = planId,
        stripeSubscriptionId = stripeSubscriptionId,
        stripeCustomerId = stripeCustomerId,
        status = when(status.lowercase()) {
            "active" -> SubscriptionStatus.ACTIVE
            "trialing" -> SubscriptionStatus.INACTIVE // trials are treated as inactive
            "past_due" -> SubscriptionStatus.PAST_DUE
            "canceled" -> SubscriptionStatus.CANCELED
            else -> SubscriptionStatus.INACTIVE
        },
        billingCycle = if (billingCycle.lowercase() == "yearly") BillingCycle.YEARLY else BillingCycle.MONTHLY,
        currentPeriodStart = currentPeriodStart,
        currentPeriodEnd = currentPeriodEnd,
        cancelAtPeriodEnd = cancelAtPeriodEnd,
        usageCurrentMonth = usageCurrentMonth.toDomain()
    )
}

fun UsageStatsDto.toDomain(): UsageStats {
    return UsageStats(
        transcriptionsUsed = transcriptionsUsed,
        minutesUsed = minutesUsed,
        lastReset = lastReset
    )
}

/**
 * The status is matched case-insensitively, and unknown values default to PENDING, so a "canceled"
 * payment would read as pending. The amount and currency are passed through without conversion.
 */
fun PaymentHistoryDto.toDomain(): PaymentHistory {
    return PaymentHistory(
        id = id,
        userId = userId,
        subscriptionId = subscriptionId,
        stripePaymentIntentId = stripePaymentIntentId,
        stripeInvoiceId = stripeInvoiceId,
        amount = amount,
        currency = currency,
        status = when(status.lowercase()) {
            "succeeded" -> PaymentStatus.SUCCEEDED
            "pending" -> PaymentStatus.PENDING
            "failed" -> PaymentStatus.FAILED
            "refunded" -> PaymentStatus.REFUNDED
            else -> PaymentStatus.PENDING
        },
        paymentMethod = paymentMethod,
        description = description,
        createdAt = createdAt
    )
}

/**
 * Copies the session id and checkout URL as they are.
 */
fun CheckoutSessionDto.toDomain(): CheckoutSession {
    return CheckoutSession(
        sessionId = sessionId,
        url = url
    )
}
