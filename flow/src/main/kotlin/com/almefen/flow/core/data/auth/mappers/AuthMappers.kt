/*
 * Converts users between the auth library's types, the backend DTO, the local database entity and
 * the domain model. The DTO and the entity store the provider as its enum name, and the entity
 * stores languages as JSON text. Reading back goes through a case-insensitive name lookup and JSON
 * decoding.
 */
package com.almefen.flow.core.data.auth.mappers

import com.almefen.flow.core.data.auth.network.dto.UserDto
import com.almefen.flow.core.data.database.entity.UserEntity
import com.almefen.flow.core.domain.audio.enums.SpeechToTextProvider
import com.almefen.flow.core.domain.auth.entities.User
import com.almefen.flow.core.domain.auth.providers.AuthProviderType
import io.github.jan.supabase.auth.providers.Google
import io.github.jan.supabase.auth.providers.IDTokenProvider
import io.github.jan.supabase.auth.user.UserInfo
import kotlinx.serialization.json.Json

fun UserInfo.toDomain() = com.almefen.flow.core.domain.auth.entities.UserInfo(id = id, email = email)

fun AuthProviderType.toIDTokenProvider(): IDTokenProvider = when (this) {
    AuthProviderType.GOOGLE -> Google
}

/**
 * Arguments are positional, so their order must follow the UserDto constructor; the same holds for
 * each mapper below.
 */
fun User.toDto() = UserDto(
    id, authId, email, fullName, avatarUrl, preferredLanguage, createdAt, updatedAt, languages, autoDetect,
    interactionSounds, privacyMode, speechToTextProvider.name, enableSpeakerDiarization, translationTargetLanguage,
    meetingRecordingLimit,
)

fun UserDto.toDomain() = User(
    id, authId, email, fullName, avatarUrl, preferredLanguage, createdAt, updatedAt, languages, autoDetect,
    interactionSounds, privacyMode, speechToTextProvider.toProvider(), enableSpeakerDiarization,
    translationTargetLanguage, meetingRecordingLimit,
)

/**
 * Languages become a JSON array string, for example ["en","es"].
 */
fun User.toEntity() = UserEntity(
    id, authId, email, fullName, avatarUrl, preferredLanguage, createdAt, updatedAt, Json.encodeToString(languages),
    autoDetect, interactionSounds, privacyMode, speechToTextProvider.name, enableSpeakerDiarization,
    translationTargetLanguage, meetingRecordingLimit,
)

fun UserEntity.toDomain() = User(
    id, authId, email, fullName, avatarUrl, preferredLanguage, createdAt, updatedAt,
    Json.decodeFromString<List<String>>(languagesJson), autoDetect, interactionSounds, privacyMode,
    speechToTextProvider.toProvider(), enableSpeakerDiarization, translationTargetLanguage, meetingRecordingLimit,
)

/**
 * Matching ignores case, and a name that matches no entry falls back to SONIOX instead of failing.
 */
private fun String.toProvider() =
    SpeechToTextProvider.entries.firstOrNull { it.name.equals(this, ignoreCase = true) } ?: SpeechToTextProvider.SONIOX
