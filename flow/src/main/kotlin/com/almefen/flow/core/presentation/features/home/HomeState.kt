package com.almefen.flow.core.presentation.features.home

import com.almefen.flow.core.domain.audio.entities.TranscriptionStats

/**
 * Home state.
 */
data class HomeState(
    val isRecording: Boolean = false,
    val stats: TranscriptionStats? = null,
    val holdKeys: List<String> = emptyList(),
    val isLoading: Boolean = true,
    val error: String? = null,
    val isBubbleHidden: Boolean = false,
)
