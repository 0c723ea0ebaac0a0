/*
 * Declares DefaultUserApi as the UserApi binding, built from a SupabaseClient and consumed by
 * DefaultUserRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.auth.network.api.DefaultUserApi",
    moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
    binds = ["com.almefen.flow.core.data.auth.network.api.UserApi"],
    dependencies = ["supabase:io.github.jan.supabase.SupabaseClient"]
)
class _KSP_ComCyreRiaCoreDataAuthNetworkApiDefaultUserApi
