/*
 * Resolves the current user's id, then fetches that user's notes from the repository; a failed id
 * lookup is returned unchanged.
 */
package com.almefen.flow.core.domain.notes.usecases

import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.notes.entities.Note
import com.almefen.flow.core.domain.notes.repositories.NotesRepository
import com.almefen.flow.core.domain.values.Result
import org.koin.core.annotation.Factory

@Factory
class GetNotesUseCase(
	private val getUserIdUseCase: GetUserIdUseCase,
	private val notesRepository: NotesRepository,
) {

	suspend operator fun invoke(): Result<List<Note>> {
		// Failure short-circuits here, so the repository is never queried without a user id.
		return when (val userResult = getUserIdUseCase()) {
			is Result.Failure -> userResult
			is Result.Success -> notesRepository.getNotesByUserId(userResult.data)
		}
	}
}
