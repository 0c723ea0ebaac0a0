/*
 * Checks the domain's limit and setup rules against Fakes: the monthly word quota, meeting
 * recording limits per subscription plan, config updates, and the setup that runs after sign-in.
 * Each test sets Fakes fields such as wordUsage, subscription, meetingNotes or users, then calls
 * the resolved use case again and compares the result. fakes.emitted records events in order, so
 * the tests check both which events fired and that a failed call fired none.
 */
package com.almefen.flow.core.domain

import com.almefen.flow.core.domain.audio.usecase.CheckMonthlyQuotaUseCase
import com.almefen.flow.core.domain.auth.entities.UserUsage
import com.almefen.flow.core.domain.auth.usecases.PostAuthSetupUseCase
import com.almefen.flow.core.domain.config.usecase.UpdateLocalConfigUseCase
import com.almefen.flow.core.domain.config.usecase.UpdateUserConfigUseCase
import com.almefen.flow.core.domain.events.LocalConfigChanged
import com.almefen.flow.core.domain.events.UserConfigChanged
import com.almefen.flow.core.domain.events.UserLoggedIn
import com.almefen.flow.core.domain.meeting.entities.MeetingNote
import com.almefen.flow.core.domain.meeting.usecases.CheckMeetingRecordingLimitUseCase
import com.almefen.flow.core.domain.meeting.usecases.MeetingRecordingLimit.LimitReason
import com.almefen.flow.core.domain.models.BillingCycle
import com.almefen.flow.core.domain.models.SubscriptionStatus
import com.almefen.flow.core.domain.models.UsageStats
import com.almefen.flow.core.domain.models.UserSubscription
import com.almefen.flow.core.domain.values.AuthError
import com.almefen.flow.core.domain.values.ProcessingError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.get
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RulesTest {
    private val fakes = Fakes()

    @Test
    fun `monthly quota holds until the word limit is reached`() = runBlocking {
        val check = fakes.koin.get<CheckMonthlyQuotaUseCase>()
        // With no usage set yet, the quota check passes.
        assertEquals(Result.Success(Unit), check())
        fakes.wordUsage = UserUsage("u1", words = 1999, wordLimit = 2000)
        assertEquals(Result.Success(Unit), check())
        // 1999 of 2000 words passed above, but reaching the limit exactly fails.
        fakes.wordUsage = UserUsage("u1", words = 2000, wordLimit = 2000)
        assertEquals(Result.Failure(ProcessingError.MonthlyQuotaExceeded), check())
        // A null limit means no cap, even at 90000 words.
        fakes.wordUsage = UserUsage("u1", words = 90000, wordLimit = null)
        assertEquals(Result.Success(Unit), check())
    }

    /**
     * Builds a meeting note for u1. Its id is n plus createdAt, and the last two fields both take
     * createdAt, so note(3_000) is stamped 3000 ms after the epoch.
     */
    private fun note(createdAt: Long) = MeetingNote(
        "n$createdAt", "u1", "t", "raw", null, emptyList(), emptyList(), null, null, null,
        emptyList(), emptyList(), emptyList(), 1, createdAt, createdAt,
    )

    /**
     * Replaces the fakes' subscription with a monthly one for u1 on the given plan, status and
     * period start.
     */
    private fun subscribe(planId: String, status: SubscriptionStatus, periodStart: String?) {
        fakes.subscription = UserSubscription(
            "sub", "u1", planId, null, null, status, BillingCycle.MONTHLY, periodStart, null, false, UsageStats(),
        )
    }

    @Test
    fun `meeting recordings are limited by plan`() = runBlocking {
        val check = fakes.koin.get<CheckMeetingRecordingLimitUseCase>()
        fakes.meetingNotes += listOf(note(1_000), note(2_000))
        // Two notes still allow a start on the free plan, and the third reaches the free limit.
        assertTrue(check().get().canStart)
        fakes.meetingNotes += note(3_000)
        assertEquals(LimitReason.FREE_LIMIT_REACHED, check().get().limitReason)

        // Pro counts only this cycle's notes against the user's own limit.
        fakes.users["u1"] = fakes.users.getValue("u1").copy(meetingRecordingLimit = 3)
        // The period starts 2000 ms after the epoch. Of the notes at 1000, 2000 and 3000 ms only
        // the last two count, so the start is inclusive and 2 of the limit of 3 are used.
        subscribe("pro_monthly", SubscriptionStatus.ACTIVE, "1970-01-01T00:00:02Z")
        val pro = check().get()
        assertEquals(true to 2, pro.canStart to pro.usedCount)
        // A fourth note at 4000 ms makes three notes in the cycle, which reaches the limit of 3.
        fakes.meetingNotes += note(4_000)
        assertEquals(LimitReason.PRO_CYCLE_LIMIT_REACHED, check().get().limitReason)

        subscribe("pro_monthly", SubscriptionStatus.CANCELED, "1970-01-01T00:00:02Z")
        // A canceled subscription is treated as the free plan.
        assertEquals("free", check().get().planId)

        subscribe("max_pro", SubscriptionStatus.ACTIVE, null)
        // An active max_pro plan with no period start has no cap: allowedCount is null, and a
        // start is allowed despite four notes.
        val max = check().get()
        assertTrue(max.canStart)
        assertNull(max.allowedCount)
    }

    @Test
    fun `config updates save the change and then announce it`() = runBlocking {
        val updateLocal = fakes.koin.get<UpdateLocalConfigUseCase>()
        // The transform receives the current local config. Its copy is saved, and
        // LocalConfigChanged is emitted once.
        assertEquals(Result.Success(Unit), updateLocal { it.copy(liveTranscription = true) })
        assertTrue(fakes.localConfig.liveTranscription)
        assertEquals(listOf(LocalConfigChanged), fakes.emitted)

        fakes.configSaveFails = true
        // When saving fails, the update returns Failure and emits nothing, so the event count
        // stays at one.
        assertTrue(updateLocal { it.copy(onboarded = true) } is Result.Failure)
        assertEquals(1, fakes.emitted.size)

        val updateUser = fakes.koin.get<UpdateUserConfigUseCase>()
        // SPANISH is stored on the user record as its code es, and the null target clears the
        // translation target.
        assertEquals(Result.Success(Unit), updateUser { it.copy(languages = listOf(SPANISH), translationTargetLanguage = null) })
        val user = fakes.users.getValue("u1")
        assertEquals(listOf("es") to null, user.languages to user.translationTargetLanguage)
        assertEquals(UserConfigChanged, fakes.emitted.last())
    }

    @Test
    fun `after sign-in the user record, sync and referral code are set up before logging in`() = runBlocking {
        fakes.users.clear()
        val setup = fakes.koin.get<PostAuthSetupUseCase>()
        assertEquals(Result.Success(true), setup())
        assertEquals("a@b.c", fakes.users.getValue("u1").email)
        assertEquals("A", fakes.referralCodes.getValue("u1").code)
        assertTrue(fakes.synced.contains("languages"))
        assertEquals(listOf(UserLoggedIn), fakes.emitted)

        // A second run, with the record now present, answers false. It still adds one event, as
        // the count of two below shows.
        assertEquals(Result.Success(false), setup())

        fakes.loggedIn = false
        // Once signed out, setup fails without emitting anything.
        assertEquals(Result.Failure(AuthError.UserNotLoggedIn), setup())
        assertEquals(2, fakes.emitted.size)
    }
}
