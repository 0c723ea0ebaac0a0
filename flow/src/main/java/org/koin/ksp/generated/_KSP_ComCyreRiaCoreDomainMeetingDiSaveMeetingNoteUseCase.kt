/*
 * Records Koin metadata for SaveMeetingNoteUseCase in the meeting domain module, depending on
 * MeetingNotesRepository and GetUserUseCase. The binds entry names the use case class itself,
 * which is the type it is resolved by.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for meeting domain.
 *
 * Class: com.almefen.flow.core.domain.meeting.usecases.SaveMeetingNoteUseCase
 * Function: saveMeetingNoteUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.meeting.di.saveMeetingNoteUseCase",
    moduleTagId = "78sxyf:ComCyreRiaCoreDomainMeetingDiMeetingDomainModule",
    dependencies = arrayOf(
        "meetingNotesRepository:com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository",
        "getUserUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserUseCase",
    ),
    binds = arrayOf("com.almefen.flow.core.domain.meeting.usecases.SaveMeetingNoteUseCase"),
)
/**
 * No members; the annotation is the whole payload.
 */
class _KSP_ComCyreRiaCoreDomainMeetingDiSaveMeetingNoteUseCase
