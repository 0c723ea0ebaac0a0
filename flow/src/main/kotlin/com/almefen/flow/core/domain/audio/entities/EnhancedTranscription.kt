package com.almefen.flow.core.domain.audio.entities

/**
 * @param text the enhanced text, @param plainText the same without formatting,
 * @param context the processing context it was written for.
 */
data class EnhancedTranscription(
    val text: String,
    val plainText: String,
    val context: String,
)
