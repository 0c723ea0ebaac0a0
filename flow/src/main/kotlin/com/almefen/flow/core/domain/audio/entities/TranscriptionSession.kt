/*
 * Holds one transcription record as an immutable value, where the audio file fields may be null
 * and each instance gets a generated id unless one is passed in.
 */
package com.almefen.flow.core.domain.audio.entities

import com.almefen.flow.core.domain.values.generateUUID

/**
 * Generated equals, hashCode and copy use every property, so two records differing only by id or
 * isSynced compare unequal.
 */
data class TranscriptionSession(
    val id: String = generateUUID(),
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
    val isSynced: Boolean = false,
)
