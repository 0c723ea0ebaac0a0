/*
 * Reads the whole languages table from the backend through Postgrest, with no filter, and decodes
 * each row into a LanguageDto. Koin builds a new DefaultLanguageApi for each injection because it
 * is a factory.
 */
package com.almefen.flow.core.data.language.network

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import kotlinx.serialization.Serializable
import org.koin.core.annotation.Factory

/** A row of the backend's languages table. */
@Serializable
data class LanguageDto(val code: String, val name: String)

interface LanguageApi {
    suspend fun getAll(): List<LanguageDto>
}

@Factory(binds = [LanguageApi::class])
class DefaultLanguageApi(
    private val supabase: SupabaseClient,
) : LanguageApi {
    override suspend fun getAll(): List<LanguageDto> = supabase.from("languages").select().decodeList()
}
