package com.almefen.flow.core.data.auth.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A row of the backend's users table; times are epoch milliseconds. */
@Serializable
data class UserDto(
    val id: String,
    @SerialName("auth_id") val authId: String,
    val email: String,
    @SerialName("full_name") val fullName: String? = null,
    @SerialName("avatar_url") val avatarUrl: String? = null,
    @SerialName("preferred_language") val preferredLanguage: String = "en",
    @SerialName("created_at") val createdAt: Long,
    @SerialName("updated_at") val updatedAt: Long,
    val languages: List<String> = listOf("en"),
    @SerialName("auto_detect") val autoDetect: Boolean = true,
    @SerialName("interaction_sounds") val interactionSounds: Boolean = true,
    @SerialName("privacy_mode") val privacyMode: Boolean = true,
    @SerialName("speech_to_text_provider") val speechToTextProvider: String = "SONIOX",
    @SerialName("enable_speaker_diarization") val enableSpeakerDiarization: Boolean = false,
    @SerialName("translation_target_language") val translationTargetLanguage: String? = null,
    @SerialName("meeting_recording_limit") val meetingRecordingLimit: Int = 20,
)
