/*
 * Extension functions copy the five transcription stats fields unchanged between the network DTO,
 * the domain model and the database entity. Data flows from DTO to domain, from domain to entity
 * for storage, and from entity back to domain.
 */
package com.almefen.flow.core.data.audio.network.mapper

import com.almefen.flow.core.data.audio.network.dto.TranscriptionStatsDto
import com.almefen.flow.core.data.database.entity.TranscriptionStatsEntity
import com.almefen.flow.core.domain.audio.entities.TranscriptionStats

/**
 * Used when stats arrive from the network.
 */
fun TranscriptionStatsDto.toDomain(): TranscriptionStats =
    TranscriptionStats(
        id = id,
        userId = userId,
        wpm = wpm,
        timeSaved = timeSaved,
        words = words
    )

fun TranscriptionStats.toEntity(): TranscriptionStatsEntity =
    TranscriptionStatsEntity(
        id = id,
        userId = userId,
        wpm = wpm,
        timeSaved = timeSaved,
        words = words
    )

/**
 * Reverses toEntity so that stored stats come back as the same domain values.
 */
fun TranscriptionStatsEntity.toDomain(): TranscriptionStats =
    TranscriptionStats(
        id = id,
        userId = userId,
        wpm = wpm,
        timeSaved = timeSaved,
        words = words
    )
