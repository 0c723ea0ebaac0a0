/*
 * Records Koin metadata for the SaveMeetingNoteUseCase definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It is tagged to DomainModule. It depends on MeetingNotesRepository and GetUserUseCase, the full
 * user lookup rather than GetUserIdUseCase.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.meeting.usecases.SaveMeetingNoteUseCase", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies = ["meetingNotesRepository:com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository", "getUserUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserUseCase"])
public class _KSP_ComCyreRiaCoreDomainMeetingUsecasesSaveMeetingNoteUseCase
