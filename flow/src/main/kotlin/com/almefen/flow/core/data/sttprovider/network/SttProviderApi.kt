/*
 * Reads the backend's speech-to-text catalogue through Postgrest: four whole tables, with no
 * filter. They are providers, features, and the tables that pair provider keys with language codes
 * and with feature keys. Each row decodes into its DTO here, and the sttprovider mappers turn
 * these into stored rows.
 */
package com.almefen.flow.core.data.sttprovider.network

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.koin.core.annotation.Factory

@Serializable
data class SttProviderDto(val key: String, val name: String)

@Serializable
data class SttFeatureDto(val key: String, val name: String)

/**
 * SerialName maps the Kotlin names to the snake_case provider_key and language_code columns.
 */
@Serializable
data class SttProviderLanguageDto(
    @SerialName("provider_key") val providerKey: String,
    @SerialName("language_code") val languageCode: String,
)

@Serializable
data class SttProviderFeatureDto(
    @SerialName("provider_key") val providerKey: String,
    @SerialName("feature_key") val featureKey: String,
)

/** The backend's speech-to-text provider catalogue. */
interface SttProviderApi {
    suspend fun getProviders(): List<SttProviderDto>
    suspend fun getFeatures(): List<SttFeatureDto>
    suspend fun getProviderLanguages(): List<SttProviderLanguageDto>
    suspend fun getProviderFeatures(): List<SttProviderFeatureDto>
}

@Factory(binds = [SttProviderApi::class])
class DefaultSttProviderApi(
    private val supabase: SupabaseClient,
) : SttProviderApi {
    /**
     * Each method returns every row of its table; Koin makes a new instance for each injection.
     */
    override suspend fun getProviders(): List<SttProviderDto> = supabase.from("stt_providers").select().decodeList()
    override suspend fun getFeatures(): List<SttFeatureDto> = supabase.from("stt_features").select().decodeList()
    override suspend fun getProviderLanguages(): List<SttProviderLanguageDto> =
        supabase.from("stt_provider_languages").select().decodeList()
    override suspend fun getProviderFeatures(): List<SttProviderFeatureDto> =
        supabase.from("stt_provider_features").select().decodeList()
}
