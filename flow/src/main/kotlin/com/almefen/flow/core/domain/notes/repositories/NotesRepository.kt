/*
 * Stores notes: save one, list a user's notes, and fetch or delete one by id, each returning a
 * Result.
 */
package com.almefen.flow.core.domain.notes.repositories

import com.almefen.flow.core.domain.notes.entities.Note
import com.almefen.flow.core.domain.values.Result

interface NotesRepository {
    suspend fun save(note: Note): Result<Unit>
    suspend fun getNotesByUserId(userId: String): Result<List<Note>>
    suspend fun getNoteById(noteId: String): Result<Note>
    suspend fun deleteNoteById(noteId: String): Result<Unit>
}
