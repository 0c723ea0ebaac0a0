/*
 * Declares DefaultAuthEventHandler as the AuthEventHandler of the data module, built from a
 * SupabaseClient; the transcription sessions repository consumes it.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.auth.events.DefaultAuthEventHandler",
    moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
    binds = ["com.almefen.flow.core.domain.auth.events.AuthEventHandler"],
    dependencies = ["supabase:io.github.jan.supabase.SupabaseClient"]
)
class _KSP_ComCyreRiaCoreDataAuthEventsDefaultAuthEventHandler
