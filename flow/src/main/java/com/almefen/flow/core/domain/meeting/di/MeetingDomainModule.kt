/*
 * Supplies the meeting-note use cases to Koin as factories, so each injection builds a new
 * instance. DomainModule lists this module in its includes, which brings these definitions into
 * the app graph. Each constructor dependency is resolved from that graph, so every repository and
 * user use case named here must be registered somewhere. Only the methods below contribute
 * definitions, since the module declares no package scan.
 */
package com.almefen.flow.core.domain.meeting.di

import com.almefen.flow.core.domain.audio.repository.AITextRepository
import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.auth.usecases.GetUserUseCase
import com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository
import com.almefen.flow.core.domain.meeting.usecases.CheckMeetingRecordingLimitUseCase
import com.almefen.flow.core.domain.meeting.usecases.CombineMeetingTranscriptionUseCase
import com.almefen.flow.core.domain.meeting.usecases.DeleteMeetingNoteUseCase
import com.almefen.flow.core.domain.meeting.usecases.GetMeetingNotesUseCase
import com.almefen.flow.core.domain.meeting.usecases.PrepareMeetingSummaryInputUseCase
import com.almefen.flow.core.domain.meeting.usecases.SaveMeetingNoteUseCase
import com.almefen.flow.core.domain.meeting.usecases.SummarizeMeetingUseCase
import com.almefen.flow.core.domain.subscription.repository.SubscriptionRepository
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Module

@Module
class MeetingDomainModule {
    /**
     * Saving takes the current user from GetUserUseCase, while the list call below needs only the
     * user id.
     */
    @Factory
    fun saveMeetingNoteUseCase(
        meetingNotesRepository: MeetingNotesRepository,
        getUserUseCase: GetUserUseCase,
    ): SaveMeetingNoteUseCase {
        return SaveMeetingNoteUseCase(meetingNotesRepository, getUserUseCase)
    }
    
    /**
     * Parameters are matched by type, not by position, so the constructor order here is
     * independent of the signature order.
     */
    @Factory
    fun getMeetingNotesUseCase(
        getUserIdUseCase: GetUserIdUseCase,
        meetingNotesRepository: MeetingNotesRepository,
    ): GetMeetingNotesUseCase {
        return GetMeetingNotesUseCase(getUserIdUseCase, meetingNotesRepository)
    }
    
    @Factory
    fun deleteMeetingNoteUseCase(
        meetingNotesRepository: MeetingNotesRepository,
    ): DeleteMeetingNoteUseCase {
        return DeleteMeetingNoteUseCase(meetingNotesRepository)
    }
    
    /**
     * Summarizing depends only on the AI text repository and no user or notes data.
     */
    @Factory
    fun summarizeMeetingUseCase(
        aiTextRepository: AITextRepository,
    ): SummarizeMeetingUseCase {
        return SummarizeMeetingUseCase(aiTextRepository)
    }
    
    /**
     * This and the next use case take no dependencies, but registering them lets callers receive
     * them by injection.
     */
    @Factory
    fun combineMeetingTranscriptionUseCase(): CombineMeetingTranscriptionUseCase {
        return CombineMeetingTranscriptionUseCase()
    }

    @Factory
    fun prepareMeetingSummaryInputUseCase(): PrepareMeetingSummaryInputUseCase {
        return PrepareMeetingSummaryInputUseCase()
    }
    
    /**
     * The limit check combines subscription state, stored meeting notes and the current user; all
     * three must resolve or creating this use case fails.
     */
    @Factory
    fun checkMeetingRecordingLimitUseCase(
        subscriptionRepository: SubscriptionRepository,
        meetingNotesRepository: MeetingNotesRepository,
        getUserUseCase: GetUserUseCase,
    ): CheckMeetingRecordingLimitUseCase {
        return CheckMeetingRecordingLimitUseCase(subscriptionRepository, meetingNotesRepository, getUserUseCase)
    }
}
