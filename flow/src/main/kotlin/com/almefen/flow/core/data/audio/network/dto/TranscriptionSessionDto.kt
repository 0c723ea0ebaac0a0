package com.almefen.flow.core.data.audio.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A row of the backend's transcription_sessions table; times are epoch milliseconds. */
@Serializable
data class TranscriptionSessionDto(
    val id: String,
    @SerialName("user_id") val userId: String,
    @SerialName("audio_file_name") val audioFileName: String? = null,
    @SerialName("audio_file_size") val audioFileSize: Long? = null,
    @SerialName("audio_duration") val audioDuration: Double? = null,
    @SerialName("original_text") val originalText: String,
    @SerialName("processed_text") val processedText: String? = null,
    @SerialName("language_code") val languageCode: String,
    @SerialName("confidence_score") val confidenceScore: Double? = null,
    val words: Int? = null,
    val context: String? = null,
    @SerialName("plain_text") val plainText: String? = null,
    @SerialName("created_at") val createdAt: Long,
    @SerialName("updated_at") val updatedAt: Long,
)
