/*
 * Saves, lists, reads and deletes notes in the backend's notes table through Postgrest, each call
 * building a fresh query on that table.
 */
package com.almefen.flow.core.data.notes.network.api

import com.almefen.flow.core.data.notes.network.dto.NoteData
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Order
import org.koin.core.annotation.Factory

interface NotesApi {
    suspend fun saveNote(note: NoteData)
    suspend fun getNotesByUserId(userId: String): List<NoteData>
    suspend fun getNoteById(noteId: String): NoteData
    suspend fun deleteNoteById(noteId: String)
}

@Factory(binds = [NotesApi::class])
class SupabaseNotesApi(
    private val supabaseClient: SupabaseClient,
) : NotesApi {
    private val table get() = supabaseClient.from("notes")

    override suspend fun saveNote(note: NoteData) {
        table.upsert(note)
    }

    override suspend fun getNotesByUserId(userId: String): List<NoteData> =
        table.select {
            filter { eq("user_id", userId) }
            // Most recently updated first, unlike meeting notes, which sort by creation time.
            order("updated_at", Order.DESCENDING)
        }.decodeList()

    /**
     * The return type is non-null, so a missing note id cannot come back as null.
     */
    override suspend fun getNoteById(noteId: String): NoteData = table.select { filter { eq("id", noteId) } }.decodeSingle()

    override suspend fun deleteNoteById(noteId: String) {
        // Removes the row itself by id.
        table.delete { filter { eq("id", noteId) } }
    }
}
