/*
 * Reads and writes rows of the transcription_sessions table through Supabase Postgrest, filtering
 * by user_id or by id.
 */
package com.almefen.flow.core.data.audio.network.api

import com.almefen.flow.core.data.audio.network.dto.TranscriptionSessionDto
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Order

interface TranscriptionSessionsApi {
    suspend fun getSessionsPaged(userId: String, offset: Int, limit: Int): SessionsPage
    suspend fun upsertSession(session: TranscriptionSessionDto)
    suspend fun deleteSession(sessionId: String)
    suspend fun getSessionById(sessionId: String): TranscriptionSessionDto?
}

/** One page of a user's sessions, newest first. */
data class SessionsPage(val data: List<TranscriptionSessionDto>)

class SupabaseTranscriptionSessionsApi(
    private val supabaseClient: SupabaseClient,
) : TranscriptionSessionsApi {
    /**
     * A getter, so each use builds a fresh query builder for the table.
     */
    private val table get() = supabaseClient.from("transcription_sessions")

    override suspend fun getSessionsPaged(userId: String, offset: Int, limit: Int) = SessionsPage(
        table.select {
            filter { eq("user_id", userId) }
            order("created_at", Order.DESCENDING)
            // Postgrest ranges include both ends. Offset 20 with limit 10 requests rows 20 to 29
            // of the newest-first list.
            range(offset.toLong(), (offset + limit - 1).toLong())
        }.decodeList()
    )

    override suspend fun upsertSession(session: TranscriptionSessionDto) {
        table.upsert(session)
    }

    override suspend fun deleteSession(sessionId: String) {
        // Deletes by id; an id with no matching row removes nothing.
        table.delete { filter { eq("id", sessionId) } }
    }

    /**
     * Returns null when no row has this id.
     */
    override suspend fun getSessionById(sessionId: String): TranscriptionSessionDto? =
        table.select { filter { eq("id", sessionId) } }.decodeList<TranscriptionSessionDto>().firstOrNull()
}
