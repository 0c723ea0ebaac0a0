/*
 * Decides whether the current user may start another meeting recording, returning usage counts as
 * well as a yes or no. invoke loads the user and then the subscription, and picks a branch from
 * the plan id and status. checkFreeLimit and checkProLimit both count from the user's full note
 * list. A failure loading the user or the notes is returned as is, while a failed subscription
 * lookup counts as having none.
 */
package com.almefen.flow.core.domain.meeting.usecases

import com.almefen.flow.core.domain.auth.entities.User
import com.almefen.flow.core.domain.auth.usecases.GetUserUseCase
import com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository
import com.almefen.flow.core.domain.subscription.repository.SubscriptionRepository
import com.almefen.flow.core.domain.values.Result
import kotlin.time.Instant
import org.koin.core.annotation.Factory

/**
 * Use case to check if the user can start a new meeting recording based on their subscription plan.
 *
 * Plan rules:
 * - Free:    3 meetings total (all time)
 * - Pro:     user.meetingRecordingLimit meetings per billing cycle
 * - MaxPro:  unlimited
 */
@Factory
class CheckMeetingRecordingLimitUseCase(
    private val subscriptionRepository: SubscriptionRepository,
    private val meetingNotesRepository: MeetingNotesRepository,
    private val getUserUseCase: GetUserUseCase
) {
    companion object {
        /** Base meeting limit for Free plan */
        const val FREE_MEETING_LIMIT = 3
    }

    suspend operator fun invoke(): Result<MeetingRecordingLimit> {
        // Returning the Failure here means no subscription or notes lookup happens without a user.
        val user = when (val userResult = getUserUseCase()) {
            is Result.Success -> userResult.data
            is Result.Failure -> return userResult
        }

        val subResult = subscriptionRepository.getUserSubscription(user.id)
        // A failed lookup becomes null, so the user is treated as free, not as an error.
        val subscription = subResult.getOrNull()

        val planId = subscription?.planId?.lowercase() ?: "free"
        // With no subscription or no status the receiver is null, and the nullable equals then
        // gives false.
        val isActive = subscription?.status?.name.equals("ACTIVE", ignoreCase = true)

        // Unlimited for MaxPro
        if (planId.contains("max") && isActive) {
            // The max check must come before the pro check, because an id such as "maxpro" also
            // contains "pro".
            return Result.Success(
                MeetingRecordingLimit(
                    canStart = true,
                    planId = planId
                )
            )
        }

        // Pro plan - use user.meetingRecordingLimit per billing cycle
        if (planId.contains("pro") && isActive) {
            // Any inactive subscription, or an active one whose id has neither "max" nor "pro",
            // falls through to the free rule.
            return checkProLimit(user, subscription?.currentPeriodStart, planId)
        }

        // Free plan (or inactive subscription) - 3 total ever
        return checkFreeLimit(user.id)
    }

    private suspend fun checkFreeLimit(userId: String): Result<MeetingRecordingLimit> {
        val notesResult = meetingNotesRepository.getMeetingNotesByUserId(userId)
        val totalUsed = when (notesResult) {
            is Result.Success -> notesResult.data.size
            is Result.Failure -> return notesResult
        }

        // With a limit of 3, two notes give canStart true with 2 of 3 used, and three or more give
        // FREE_LIMIT_REACHED.
        return if (totalUsed >= FREE_MEETING_LIMIT) {
            Result.Success(
                MeetingRecordingLimit(
                    canStart = false,
                    limitReason = MeetingRecordingLimit.LimitReason.FREE_LIMIT_REACHED,
                    usedCount = totalUsed,
                    allowedCount = FREE_MEETING_LIMIT,
                    planId = "free"
                )
            )
        } else {
            Result.Success(
                MeetingRecordingLimit(
                    canStart = true,
                    usedCount = totalUsed,
                    allowedCount = FREE_MEETING_LIMIT,
                    planId = "free"
                )
            )
        }
    }

    private suspend fun checkProLimit(
        user: User,
        cycleStart: String?,
        planId: String
    ): Result<MeetingRecordingLimit> {
        // The limit comes from the user record, not the subscription, so a limit of 0 blocks every
        // recording.
        val proLimit = user.meetingRecordingLimit
        val notesResult = meetingNotesRepository.getMeetingNotesByUserId(user.id)

        val usedInCycle = when (notesResult) {
            is Result.Success -> {
                // Without a known cycle start, every note counts
                val cycleStartMillis = cycleStart?.let { parseTimestamp(it) } ?: 0L
                // Only notes created at or after the cycle start count: with a limit of 10 and 4
                // of 12 notes in this cycle, canStart is true with 4 of 10 used.
                notesResult.data.count { note ->
                    note.createdAtTimestamp >= cycleStartMillis
                }
            }
            is Result.Failure -> return notesResult
        }

        return if (usedInCycle >= proLimit) {
            Result.Success(
                MeetingRecordingLimit(
                    canStart = false,
                    limitReason = MeetingRecordingLimit.LimitReason.PRO_CYCLE_LIMIT_REACHED,
                    usedCount = usedInCycle,
                    allowedCount = proLimit,
                    planId = planId
                )
            )
        } else {
            Result.Success(
                MeetingRecordingLimit(
                    canStart = true,
                    usedCount = usedInCycle,
                    allowedCount = proLimit,
                    planId = planId
                )
            )
        }
    }

    /**
     * Any parse error yields 0, which makes checkProLimit count all of the user's notes.
     */
    private fun parseTimestamp(ts: String): Long {
        return try {
            Instant.parse(ts).toEpochMilliseconds()
        } catch (e: Exception) {
            0L
        }
    }
}
