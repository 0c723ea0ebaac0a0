/*
 * Records, as Koin annotation metadata, a meeting-domain definition of
 * CheckMeetingRecordingLimitUseCase. It needs three dependencies: SubscriptionRepository,
 * MeetingNotesRepository and GetUserUseCase. Each entry in the dependencies list is written as the
 * parameter name, then a colon, then the fully qualified type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for meeting domain.
 *
 * Class: com.almefen.flow.core.domain.meeting.usecases.CheckMeetingRecordingLimitUseCase
 * Function: checkMeetingRecordingLimitUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.meeting.di.checkMeetingRecordingLimitUseCase",
    moduleTagId = "78sxyf:ComCyreRiaCoreDomainMeetingDiMeetingDomainModule",
    dependencies = arrayOf(
        "subscriptionRepository:com.almefen.flow.core.domain.subscription.repository.SubscriptionRepository",
        "meetingNotesRepository:com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository",
        "getUserUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserUseCase",
    ),
    binds = arrayOf("com.almefen.flow.core.domain.meeting.usecases.CheckMeetingRecordingLimitUseCase"),
)
/**
 * Has no members; only the annotation above carries meaning.
 */
class _KSP_ComCyreRiaCoreDomainMeetingDiCheckMeetingRecordingLimitUseCase
