/*
 * Records Koin metadata for the CheckMeetingRecordingLimitUseCase definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It is tagged to DomainModule. It draws on three dependencies: SubscriptionRepository from the
 * subscription package, MeetingNotesRepository and GetUserUseCase.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.meeting.usecases.CheckMeetingRecordingLimitUseCase", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies = ["subscriptionRepository:com.almefen.flow.core.domain.subscription.repository.SubscriptionRepository", "meetingNotesRepository:com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository", "getUserUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserUseCase"])
public class _KSP_ComCyreRiaCoreDomainMeetingUsecasesCheckMeetingRecordingLimitUseCase
