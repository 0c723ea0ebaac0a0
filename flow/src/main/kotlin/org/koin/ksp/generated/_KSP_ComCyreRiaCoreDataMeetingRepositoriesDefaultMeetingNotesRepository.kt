/*
 * Records DefaultMeetingNotesRepository in the data module, whose only dependency is
 * MeetingNotesApi under the name meetingNotesApi, exposed to callers through the domain
 * MeetingNotesRepository type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.meeting.repositories.DefaultMeetingNotesRepository",
  moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
  dependencies = arrayOf("meetingNotesApi:com.almefen.flow.core.data.meeting.network.api.MeetingNotesApi"),
  binds = arrayOf("com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository"),
)
public class _KSP_ComCyreRiaCoreDataMeetingRepositoriesDefaultMeetingNotesRepository
