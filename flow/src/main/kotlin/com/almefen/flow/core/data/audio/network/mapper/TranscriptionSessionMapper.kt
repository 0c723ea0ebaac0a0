/*
 * Converts transcription sessions between the domain model, the local database entity and the
 * backend DTO. The entity and domain types share all sixteen fields. The DTO lacks the local audio
 * path and the sync flag, so mapping from it fills in null and true.
 */
package com.almefen.flow.core.data.audio.network.mapper

import com.almefen.flow.core.data.audio.network.dto.TranscriptionSessionDto
import com.almefen.flow.core.data.database.entity.TranscriptionSessionEntity
import com.almefen.flow.core.domain.audio.entities.TranscriptionSession

/**
 * Arguments are positional, so their order has to match each constructor's parameter order;
 * swapping two fields of the same type would still compile.
 */
fun TranscriptionSession.toEntity() = TranscriptionSessionEntity(
    id, userId, audioFilePath, audioFileName, audioFileSize, audioDuration, originalText, processedText, languageCode,
    confidenceScore, words, context, plainText, createdAt, updatedAt, isSynced,
)

fun TranscriptionSessionEntity.toDomain() = TranscriptionSession(
    id, userId, audioFilePath, audioFileName, audioFileSize, audioDuration, originalText, processedText, languageCode,
    confidenceScore, words, context, plainText, createdAt, updatedAt, isSynced,
)

/** The local file path stays on this machine. */
fun TranscriptionSession.toDto() = TranscriptionSessionDto(
    id, userId, audioFileName, audioFileSize, audioDuration, originalText, processedText, languageCode, confidenceScore,
    words, context, plainText, createdAt, updatedAt,
)

/** A session from the backend is synced; it has no local audio path. */
fun TranscriptionSessionDto.toEntity() = TranscriptionSessionEntity(
    id, userId, null, audioFileName, audioFileSize, audioDuration, originalText, processedText, languageCode,
    confidenceScore, words, context, plainText, createdAt, updatedAt, true,
)

/**
 * Goes through toEntity, so the domain session comes back marked as synced, with no local path.
 */
fun TranscriptionSessionDto.toDomain() = toEntity().toDomain()
