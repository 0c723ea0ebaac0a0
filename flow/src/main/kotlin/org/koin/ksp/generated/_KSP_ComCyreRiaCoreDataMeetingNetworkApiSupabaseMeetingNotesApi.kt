/*
 * Declares SupabaseMeetingNotesApi in the data module, which takes the SupabaseClient as
 * supabaseClient and is bound to MeetingNotesApi, the dependency of DefaultMeetingNotesRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.meeting.network.api.SupabaseMeetingNotesApi",
  moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
  dependencies = arrayOf("supabaseClient:io.github.jan.supabase.SupabaseClient"),
  binds = arrayOf("com.almefen.flow.core.data.meeting.network.api.MeetingNotesApi"),
)
public class _KSP_ComCyreRiaCoreDataMeetingNetworkApiSupabaseMeetingNotesApi
