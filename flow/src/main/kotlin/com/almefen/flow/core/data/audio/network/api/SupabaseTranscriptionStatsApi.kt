/*
 * Reads and records per-user transcription stats through one SupabaseClient. getByUserId queries
 * the transcription_stats table filtered by user and returns a decoded row or null, while
 * updateStats posts one transcription's word count and duration to an edge function. The two calls
 * share only the client and need no order.
 */
package com.almefen.flow.core.data.audio.network.api

import com.almefen.flow.core.data.audio.network.dto.TranscriptionStatsDto
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import io.ktor.http.Headers
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Supabase implementation of [TranscriptionStatsApi].
 *
 * Reads from the `transcription_stats` table via PostgREST and updates
 * stats through the `update-transcription-stats` edge function.
 */
class SupabaseTranscriptionStatsApi(
    private val supabaseClient: SupabaseClient,
) : TranscriptionStatsApi {
    override suspend fun getByUserId(userId: String): TranscriptionStatsDto? {
        // A user with no row yields an empty list, so firstOrNull gives null; if several rows
        // match, only the first is returned.
        return supabaseClient.postgrest.from("transcription_stats")
            .select(columns = Columns.ALL) {
                filter { TranscriptionStatsDto::userId eq userId }
            }
            .decodeList<TranscriptionStatsDto>()
            .firstOrNull()
    }

    override suspend fun updateStats(
        userId: String,
        words: Int,
        duration: Double,
    ) {
        val headers =
            Headers.build {
                append("Content-Type", "application/json")
            }
        // Nothing here catches errors, so a failed invocation propagates to the caller.
        supabaseClient.functions.invoke(
            function = "update-transcription-stats",
            body =
                buildJsonObject {
                    put("words", words)
                    put("duration", duration)
                    put("user_id", userId)
                },
            headers = headers,
        )
    }
}
