package com.almefen.flow.core.data.sttprovider.repository

import com.almefen.flow.core.data.database.dao.SttProviderDao
import com.almefen.flow.core.data.sttprovider.mappers.toEntity
import com.almefen.flow.core.data.sttprovider.network.SttProviderApi
import com.almefen.flow.core.data.utils.runSafely
import com.almefen.flow.core.domain.audio.enums.SpeechToTextFeature
import com.almefen.flow.core.domain.audio.enums.SpeechToTextProvider
import com.almefen.flow.core.domain.sttprovider.repository.SttProviderRepository
import com.almefen.flow.core.domain.sync.Synchronizable
import com.almefen.flow.core.domain.values.Result
import org.koin.core.annotation.Factory

@Factory(binds = [SttProviderRepository::class, Synchronizable::class],)
class DefaultSttProviderRepository(
    private val api: SttProviderApi,
    private val dao: SttProviderDao,
) : SttProviderRepository, Synchronizable {

    override suspend fun sync(): Result<Unit> = runSafely {
        // Fetch all remote data
        val remoteProviders = api.getProviders()
        // All four fetches finish before any table is cleared, so a failed request leaves the
        // local data untouched instead of half-emptied.
        val remoteFeatures = api.getFeatures()
        val remoteProviderLanguages = api.getProviderLanguages()
        val remoteProviderFeatures = api.getProviderFeatures()

        // Clear local tables
        dao.clearProviderLanguages()
        dao.clearProviderFeatures()
        dao.clearProviders()
        dao.clearFeatures()

        // Insert the fetched data
        remoteProviders.forEach { dao.upsertProvider(it.toEntity()) }
        remoteFeatures.forEach { dao.upsertFeature(it.toEntity()) }
        remoteProviderLanguages.forEach { dao.upsertProviderLanguage(it.toEntity()) }
        remoteProviderFeatures.forEach { dao.upsertProviderFeature(it.toEntity()) }
    }

    override suspend fun getSupportedLanguageCodes(): Result<Set<String>> =
        runSafely {
            dao.getSupportedLanguageCodes().toSet()
        }

    override suspend fun resolveProvider(
        languageCodes: List<String>,
        requiredFeatures: Set<SpeechToTextFeature>,
    ): Result<SpeechToTextProvider> = runSafely {
        // No features required -- resolve by languages alone
        if (requiredFeatures.isEmpty()) {
            return@runSafely resolveByLanguagesOnly(languageCodes)
        }

        // Step 1: Filter providers by required features
        val featureKeys = requiredFeatures.map { it.key }
        // featureCount is passed with the keys so the query can keep only providers matching every
        // key; duplicate keys are dropped by the set before mapping.
        val providersWithFeatures = dao.getProvidersSupportingAllFeatures(
            featureKeys = featureKeys,
            featureCount = featureKeys.size,
        )

        // If no provider supports all required features, fall back to SONIOX
        if (providersWithFeatures.isEmpty()) {
            return@runSafely SpeechToTextProvider.SONIOX
        }

        // Step 2: Among feature-capable providers, filter by language support
        if (languageCodes.isEmpty()) {
            // No language filter -- return the first provider
            return@runSafely providersWithFeatures.first().toProvider()
        }

        // Find providers that support ALL requested languages
        var bestProvider: SpeechToTextProvider? = null
        // Providers are tried in the order the query returns them, and the first one covering
        // every requested language wins.
        for (providerKey in providersWithFeatures) {
            val providerLanguages = dao.getLanguagesByProvider(providerKey).toSet()
            if (languageCodes.all { it in providerLanguages }) {
                bestProvider = providerKey.toProvider()
                break
            }
        }

        // When no feature-capable provider covers all languages, required features take priority
        // over language coverage.
        bestProvider
            ?: providersWithFeatures.first().toProvider() // Fallback: use the first feature-capable provider
    }

    override suspend fun isFeatureSupportedForLanguages(
        feature: SpeechToTextFeature,
        languageCodes: List<String>,
    ): Result<Boolean> = runSafely {
        // Step 1: Check if any provider supports this feature
        val providersWithFeature = dao.getProvidersByFeature(feature.key)
        // With no provider offering the feature it is unsupported, even for AUTO_DETECT or an
        // empty language list.
        if (providersWithFeature.isEmpty()) return@runSafely false

        // AUTO_DETECT is available if ANY provider supports it
        if (feature == SpeechToTextFeature.AUTO_DETECT) return@runSafely true

        // Step 2: If no languages selected, feature is available if ANY provider supports it
        if (languageCodes.isEmpty()) return@runSafely true

        // Step 3: Check if ANY provider supporting this feature also supports ALL selected languages
        providersWithFeature.any { providerKey ->
            val providerLanguages = dao.getLanguagesByProvider(providerKey).toSet()
            // For example, languages ["en", "de"] pass only for a provider whose language set
            // holds both codes.
            languageCodes.all { it in providerLanguages }
        }
    }

    /**
     * Resolves a provider based on language codes alone, taking the first provider that supports them all.
     */
    private suspend fun resolveByLanguagesOnly(languageCodes: List<String>): SpeechToTextProvider {
        // An empty language list skips the query and resolves straight to SONIOX.
        if (languageCodes.isEmpty()) return SpeechToTextProvider.SONIOX

        val supportingProviders = dao.getProvidersSupportingAllLanguages(
            languageCodes = languageCodes,
            languageCount = languageCodes.size,
        )

        return supportingProviders.firstOrNull()?.toProvider() ?: SpeechToTextProvider.SONIOX
    }

    /**
     * Keys are matched to enum names ignoring case, so "soniox" maps to SONIOX; an unknown key
     * also becomes SONIOX instead of failing.
     */
    private fun String.toProvider(): SpeechToTextProvider =
        SpeechToTextProvider.entries.find { it.name.equals(this, ignoreCase = true) }
            ?: SpeechToTextProvider.SONIOX
}
