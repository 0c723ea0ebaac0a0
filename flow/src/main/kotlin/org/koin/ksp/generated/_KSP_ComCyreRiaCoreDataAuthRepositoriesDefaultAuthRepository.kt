/*
 * Declares DefaultAuthRepository as AuthRepository, built from a SupabaseClient and the
 * AppDatabase itself rather than any single DAO.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.auth.repositories.DefaultAuthRepository",
    moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
    binds = ["com.almefen.flow.core.domain.auth.repositories.AuthRepository"],
    dependencies = ["supabase:io.github.jan.supabase.SupabaseClient", "database:com.almefen.flow.core.data.database.AppDatabase"]
)
class _KSP_ComCyreRiaCoreDataAuthRepositoriesDefaultAuthRepository
