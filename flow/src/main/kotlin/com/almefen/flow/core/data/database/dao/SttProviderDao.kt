/*
 * Stores the speech-to-text provider catalogue across four tables and answers which providers
 * cover a set of features or languages. Callers refresh the catalogue by clearing tables and
 * upserting rows, and each call is its own statement that sends its own write signal. The all-of
 * queries filter link rows by an IN list, group them by provider, and keep groups whose distinct
 * match count equals the count passed in.
 */
package com.almefen.flow.core.data.database.dao

import com.almefen.flow.core.data.database.AppDatabase
import com.almefen.flow.core.data.database.entity.SttFeatureEntity
import com.almefen.flow.core.data.database.entity.SttProviderEntity
import com.almefen.flow.core.data.database.entity.SttProviderFeatureEntity
import com.almefen.flow.core.data.database.entity.SttProviderLanguageEntity

/**
 * The speech-to-text provider catalogue: providers, features, and which languages and features
 * each provider supports.
 */
interface SttProviderDao {
    suspend fun clearProviders()
    suspend fun clearFeatures()
    suspend fun clearProviderLanguages()
    suspend fun clearProviderFeatures()
    suspend fun upsertProvider(provider: SttProviderEntity)
    suspend fun upsertFeature(feature: SttFeatureEntity)
    suspend fun upsertProviderLanguage(providerLanguage: SttProviderLanguageEntity)
    suspend fun upsertProviderFeature(providerFeature: SttProviderFeatureEntity)
    suspend fun getSupportedLanguageCodes(): List<String>

    /** Keys of the providers that have every one of [featureKeys] ([featureCount] of them). */
    suspend fun getProvidersSupportingAllFeatures(featureKeys: List<String>, featureCount: Int): List<String>
    suspend fun getLanguagesByProvider(providerKey: String): List<String>
    suspend fun getProvidersByFeature(featureKey: String): List<String>

    /** Keys of the providers that support every one of [languageCodes] ([languageCount] of them). */
    suspend fun getProvidersSupportingAllLanguages(languageCodes: List<String>, languageCount: Int): List<String>

    class Sql(private val db: AppDatabase) : SttProviderDao {
        // Each clear empties only its own table; the link tables are cleared by their own calls.
        override suspend fun clearProviders() = db.execute("DELETE FROM stt_providers")
        override suspend fun clearFeatures() = db.execute("DELETE FROM stt_features")
        override suspend fun clearProviderLanguages() = db.execute("DELETE FROM stt_provider_languages")
        override suspend fun clearProviderFeatures() = db.execute("DELETE FROM stt_provider_features")

        override suspend fun upsertProvider(provider: SttProviderEntity) =
            db.execute("INSERT OR REPLACE INTO stt_providers VALUES (?,?)", provider.key, provider.name)

        override suspend fun upsertFeature(feature: SttFeatureEntity) =
            db.execute("INSERT OR REPLACE INTO stt_features VALUES (?,?)", feature.key, feature.name)

        // The pair is the primary key, so a repeated pair replaces itself instead of being
        // duplicated.
        override suspend fun upsertProviderLanguage(providerLanguage: SttProviderLanguageEntity) = db.execute(
            "INSERT OR REPLACE INTO stt_provider_languages VALUES (?,?)",
            providerLanguage.providerKey, providerLanguage.languageCode,
        )

        override suspend fun upsertProviderFeature(providerFeature: SttProviderFeatureEntity) = db.execute(
            "INSERT OR REPLACE INTO stt_provider_features VALUES (?,?)",
            providerFeature.providerKey, providerFeature.featureKey,
        )

        // DISTINCT merges a language offered by several providers into one code, and the codes
        // come back sorted.
        override suspend fun getSupportedLanguageCodes() =
            db.query("SELECT DISTINCT language_code FROM stt_provider_languages ORDER BY language_code") { getText(0) }

        // For example, keys [a, b] with count 2: a provider linked to a and b counts 2 and is
        // kept, while one linked only to a counts 1 and is dropped. The count must equal the
        // number of distinct keys, so [a, a] with 2 matches nobody, and an empty list matches
        // nobody at all. Keys bind first and the count binds last, following the placeholder
        // order, and results are sorted by key descending.
        override suspend fun getProvidersSupportingAllFeatures(featureKeys: List<String>, featureCount: Int) = db.query(
            """SELECT provider_key FROM stt_provider_features WHERE feature_key IN (${placeholders(featureKeys.size)})
               GROUP BY provider_key HAVING COUNT(DISTINCT feature_key) = ? ORDER BY provider_key DESC""",
            *featureKeys.toTypedArray(), featureCount,
        ) { getText(0) }

        // There is no ORDER BY here, so the codes come in whatever order SQLite returns them.
        override suspend fun getLanguagesByProvider(providerKey: String) =
            db.query("SELECT language_code FROM stt_provider_languages WHERE provider_key = ?", providerKey) { getText(0) }

        override suspend fun getProvidersByFeature(featureKey: String) =
            db.query("SELECT provider_key FROM stt_provider_features WHERE feature_key = ?", featureKey) { getText(0) }

        // Works the same way as the feature query, but over language links; with codes [en, fr]
        // and count 2, only providers linked to both codes are returned.
        override suspend fun getProvidersSupportingAllLanguages(languageCodes: List<String>, languageCount: Int) = db.query(
            """SELECT provider_key FROM stt_provider_languages WHERE language_code IN (${placeholders(languageCodes.size)})
               GROUP BY provider_key HAVING COUNT(DISTINCT language_code) = ? ORDER BY provider_key DESC""",
            *languageCodes.toTypedArray(), languageCount,
        ) { getText(0) }
    }
}
