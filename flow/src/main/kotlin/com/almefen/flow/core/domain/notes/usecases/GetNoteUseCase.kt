/*
 * Fetches one note by id and returns NotesRepository's Result as it is; it adds no checks, so the
 * repository alone decides how an unknown id is reported.
 */
package com.almefen.flow.core.domain.notes.usecases

import com.almefen.flow.core.domain.notes.entities.Note
import com.almefen.flow.core.domain.notes.repositories.NotesRepository
import com.almefen.flow.core.domain.values.Result
import org.koin.core.annotation.Factory

@Factory
class GetNoteUseCase(
    private val notesRepository: NotesRepository,
) {
    suspend operator fun invoke(noteId: String): Result<Note> = notesRepository.getNoteById(noteId)
}
