/*
 * Records Koin metadata for DeleteMeetingNoteUseCase in the meeting domain module. Its single
 * dependency is a MeetingNotesRepository, passed under the parameter name meetingNotesRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for meeting domain.
 *
 * Class: com.almefen.flow.core.domain.meeting.usecases.DeleteMeetingNoteUseCase
 * Function: deleteMeetingNoteUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.meeting.di.deleteMeetingNoteUseCase",
    moduleTagId = "78sxyf:ComCyreRiaCoreDomainMeetingDiMeetingDomainModule",
    dependencies = arrayOf("meetingNotesRepository:com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository"),
    binds = arrayOf("com.almefen.flow.core.domain.meeting.usecases.DeleteMeetingNoteUseCase"),
)
/**
 * The class body is empty; the annotation alone is the content.
 */
class _KSP_ComCyreRiaCoreDomainMeetingDiDeleteMeetingNoteUseCase
