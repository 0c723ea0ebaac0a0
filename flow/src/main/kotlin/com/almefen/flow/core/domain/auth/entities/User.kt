package com.almefen.flow.core.domain.auth.entities

import com.almefen.flow.core.domain.audio.enums.SpeechToTextProvider

/**
 * Domain entity representing a user with profile information.
 */
data class User(
    val id: String,
    val authId: String,
    val email: String,
    val fullName: String? = null,
    val avatarUrl: String? = null,
    val preferredLanguage: String = "en",
    val createdAt: Long = com.almefen.flow.core.domain.utils.currentTimeMillis(),
    val updatedAt: Long = com.almefen.flow.core.domain.utils.currentTimeMillis(),
    
    // Settings
    val languages: List<String> = listOf("en"),
    val autoDetect: Boolean = true,
    val interactionSounds: Boolean = true,
    val privacyMode: Boolean = true,
    val speechToTextProvider: SpeechToTextProvider = SpeechToTextProvider.SONIOX,
    val enableSpeakerDiarization: Boolean = false,
    val translationTargetLanguage: String? = null,
    val meetingRecordingLimit: Int = 20,
)
