package com.almefen.flow.core.domain.audio.entities

/**
 * @param wpm words per minute, @param timeSaved minutes saved against typing, @param words total.
 */
data class TranscriptionStats(
    val id: String,
    val userId: String,
    val wpm: Double,
    val timeSaved: Double,
    val words: Int,
)
