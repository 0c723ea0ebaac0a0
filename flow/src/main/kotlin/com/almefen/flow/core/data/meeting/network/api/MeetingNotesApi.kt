/*
 * Saves, reads and deletes meeting notes in the backend's meeting_notes table through Postgrest.
 * Each call builds a fresh query on the table, filtered by id or by user id.
 */
package com.almefen.flow.core.data.meeting.network.api

import com.almefen.flow.core.data.meeting.network.dto.MeetingNoteData
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Order
import org.koin.core.annotation.Factory

interface MeetingNotesApi {
    suspend fun saveMeetingNote(meetingNote: MeetingNoteData)
    suspend fun getMeetingNoteById(id: String): MeetingNoteData
    suspend fun getMeetingNotesByUserId(userId: String): List<MeetingNoteData>
    suspend fun deleteMeetingNoteById(id: String)
}

@Factory(binds = [MeetingNotesApi::class])
class SupabaseMeetingNotesApi(
    private val supabaseClient: SupabaseClient,
) : MeetingNotesApi {
    private val table get() = supabaseClient.from("meeting_notes")

    override suspend fun saveMeetingNote(meetingNote: MeetingNoteData) {
        // upsert writes the note whether or not a row with its key already exists.
        table.upsert(meetingNote)
    }

    /**
     * The return type is non-null, so a missing id cannot come back as null.
     */
    override suspend fun getMeetingNoteById(id: String): MeetingNoteData =
        table.select { filter { eq("id", id) } }.decodeSingle()

    override suspend fun getMeetingNotesByUserId(userId: String): List<MeetingNoteData> =
        table.select {
            filter { eq("user_id", userId) }
            // Newest first by created_at.
            order("created_at", Order.DESCENDING)
        }.decodeList()

    override suspend fun deleteMeetingNoteById(id: String) {
        table.delete { filter { eq("id", id) } }
    }
}
