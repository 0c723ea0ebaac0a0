/*
 * Declares SupabaseNotesApi in the data module, built from the SupabaseClient as supabaseClient
 * and bound to NotesApi, which DefaultNotesRepository requests.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.notes.network.api.SupabaseNotesApi",
  moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
  dependencies = arrayOf("supabaseClient:io.github.jan.supabase.SupabaseClient"),
  binds = arrayOf("com.almefen.flow.core.data.notes.network.api.NotesApi"),
)
public class _KSP_ComCyreRiaCoreDataNotesNetworkApiSupabaseNotesApi
