/*
 * Records Koin metadata for GetMeetingNotesUseCase in the meeting domain module, bound to its own
 * type. It has two dependencies, GetUserIdUseCase from the auth domain and MeetingNotesRepository,
 * each given as parameter name, colon and fully qualified type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for meeting domain.
 *
 * Class: com.almefen.flow.core.domain.meeting.usecases.GetMeetingNotesUseCase
 * Function: getMeetingNotesUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.meeting.di.getMeetingNotesUseCase",
    moduleTagId = "78sxyf:ComCyreRiaCoreDomainMeetingDiMeetingDomainModule",
    dependencies = arrayOf(
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "meetingNotesRepository:com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository",
    ),
    binds = arrayOf("com.almefen.flow.core.domain.meeting.usecases.GetMeetingNotesUseCase"),
)
/**
 * Empty; it exists only to hold the annotation.
 */
class _KSP_ComCyreRiaCoreDomainMeetingDiGetMeetingNotesUseCase
