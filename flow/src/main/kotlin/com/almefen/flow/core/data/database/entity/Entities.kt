/*
 * Plain value rows for the local database tables, with no behaviour of their own. Where the DAOs
 * write and read by column position, the field order of these classes is the column order those
 * DAOs rely on.
 */
package com.almefen.flow.core.data.database.entity

// Rows of the local database (see AppDatabase for the tables). Lists are kept as JSON text.

data class TranscriptionSessionEntity(
    val id: String,
    val userId: String,
    val audioFilePath: String?,
    val audioFileName: String?,
    val audioFileSize: Long?,
    val audioDuration: Double?,
    val originalText: String,
    val processedText: String?,
    val languageCode: String,
    val confidenceScore: Double?,
    val words: Int?,
    val context: String?,
    val plainText: String?,
    val createdAt: Long,
    val updatedAt: Long,
    val isSynced: Boolean,
)

/**
 * Field order matches TranscriptionStatsDao.Sql's five placeholders and read indexes 0 to 4.
 */
data class TranscriptionStatsEntity(
    val id: String,
    val userId: String,
    val wpm: Double,
    val timeSaved: Double,
    val words: Int,
)

/**
 * Field order is user_usage's column order; a null wordLimit is stored and read back as NULL.
 */
data class UserUsageEntity(
    val userId: String,
    val words: Int,
    val wordLimit: Int?,
)

data class PromptTemplateEntity(
    val context: String,
    val systemPrompt: String,
    val userPrompt: String,
)

/**
 * Sixteen fields in UserDao.Sql's column order; languagesJson holds the languages list as JSON
 * text, and the three nullable text fields are the ones read with textOrNull.
 */
data class UserEntity(
    val id: String,
    val authId: String,
    val email: String,
    val fullName: String?,
    val avatarUrl: String?,
    val preferredLanguage: String,
    val createdAt: Long,
    val updatedAt: Long,
    val languagesJson: String,
    val autoDetect: Boolean,
    val interactionSounds: Boolean,
    val privacyMode: Boolean,
    val speechToTextProvider: String,
    val enableSpeakerDiarization: Boolean,
    val translationTargetLanguage: String?,
    val meetingRecordingLimit: Int,
)

data class LocalConfigEntity(
    val id: String,
    val enableTranslation: Boolean,
    val liveTranscription: Boolean,
    val onboarded: Boolean,
    val bubbleEnabled: Boolean,
    val themeMode: String?,
    val selectedMicrophoneId: String?,
    val triggerHotkeysJson: String,
    val aiEnhancement: Boolean,
    val smartFormat: Boolean,
)

data class LanguageEntity(
    val code: String,
    val name: String,
)

data class SttProviderEntity(val key: String, val name: String)

data class SttFeatureEntity(val key: String, val name: String)

/**
 * Pairs a provider key with a language code, one row per pair.
 */
data class SttProviderLanguageEntity(val providerKey: String, val languageCode: String)

/**
 * Pairs a provider key with a feature key, one row per pair.
 */
data class SttProviderFeatureEntity(val providerKey: String, val featureKey: String)

/** One user's dictation profile, as the JSON of its export form. */
data class UserDictationProfileEntity(
    val userId: String,
    val profileJson: String,
    val updatedAt: Long,
)

data class AnalyticsConfigEntity(
    val id: Int = 1,
    val enabled: Boolean,
)
