package com.almefen.flow.core.domain.meeting.usecases

/**
 * Whether a new meeting recording may start; [allowedCount] null means no limit.
 */
data class MeetingRecordingLimit(
    val canStart: Boolean,
    val limitReason: LimitReason? = null,
    val usedCount: Int = 0,
    val allowedCount: Int? = null,
    val planId: String,
) {
    enum class LimitReason {
        FREE_LIMIT_REACHED,
        PRO_CYCLE_LIMIT_REACHED,
    }
}
