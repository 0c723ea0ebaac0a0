/*
 * Usage counters default to zero with no reset time, so kotlinx decoding fills in any missing
 * fields.
 */
package com.almefen.flow.core.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class UsageStats(
    val transcriptionsUsed: Int = 0,
    val minutesUsed: Double = 0.0,
    val lastReset: String? = null,
)
