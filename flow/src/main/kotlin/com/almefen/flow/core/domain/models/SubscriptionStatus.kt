/*
 * Four subscription states, serializable for use in kotlinx-serialized models.
 */
package com.almefen.flow.core.domain.models

import kotlinx.serialization.Serializable

@Serializable
enum class SubscriptionStatus { ACTIVE, INACTIVE, PAST_DUE, CANCELED }
