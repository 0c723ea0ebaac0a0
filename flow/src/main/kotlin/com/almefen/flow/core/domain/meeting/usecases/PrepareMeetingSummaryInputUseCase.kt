package com.almefen.flow.core.domain.meeting.usecases

import org.koin.core.annotation.Factory

/**
 * Makes a transcript ready for summarising: blank lines and repeated spaces go, and a transcript
 * longer than [MAX_CHARS] keeps its start and its end.
 */
@Factory
class PrepareMeetingSummaryInputUseCase {
    operator fun invoke(transcript: String): String {
        val cleaned = transcript.lines()
            .map { it.replace(Regex("\\s+"), " ").trim() }
            .filter { it.isNotEmpty() }
            .joinToString("\n")
        if (cleaned.length <= MAX_CHARS) return cleaned
        val half = MAX_CHARS / 2
        return cleaned.take(half) + "\n[…]\n" + cleaned.takeLast(half)
    }

    companion object {
        const val MAX_CHARS = 60_000
    }
}
