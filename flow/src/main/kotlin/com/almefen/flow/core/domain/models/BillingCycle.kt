/*
 * Monthly or yearly billing, serializable so it can appear in kotlinx-serialized payloads.
 */
package com.almefen.flow.core.domain.models

import kotlinx.serialization.Serializable

@Serializable
enum class BillingCycle { MONTHLY, YEARLY }
