/*
 * Records Koin metadata for the GetMeetingNotesUseCase definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It is tagged to DomainModule and needs GetUserIdUseCase and MeetingNotesRepository.
 * SaveMeetingNoteUseCase instead uses GetUserUseCase.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.meeting.usecases.GetMeetingNotesUseCase", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies = ["getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", "meetingNotesRepository:com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository"])
public class _KSP_ComCyreRiaCoreDomainMeetingUsecasesGetMeetingNotesUseCase
