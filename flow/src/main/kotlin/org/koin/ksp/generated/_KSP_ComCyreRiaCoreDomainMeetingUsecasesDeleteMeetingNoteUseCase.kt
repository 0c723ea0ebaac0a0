/*
 * Records Koin metadata for the DeleteMeetingNoteUseCase definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The definition belongs to DomainModule and lists MeetingNotesRepository as its single
 * dependency.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.meeting.usecases.DeleteMeetingNoteUseCase", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies = ["meetingNotesRepository:com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository"])
public class _KSP_ComCyreRiaCoreDomainMeetingUsecasesDeleteMeetingNoteUseCase
