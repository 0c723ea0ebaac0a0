/*
 * Saves a quick note, either updating a given note or creating one owned by the current user. Both
 * paths save through the repository and return the note built here on success, or pass the failure
 * through.
 */
package com.almefen.flow.core.domain.notes.usecases

import com.almefen.flow.core.domain.auth.usecases.GetUserUseCase
import com.almefen.flow.core.domain.notes.entities.Note
import com.almefen.flow.core.domain.notes.repositories.NotesRepository
import com.almefen.flow.core.domain.utils.currentTimeMillis
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.generateUUID
import org.koin.core.annotation.Factory

@Factory
class SaveQuickNoteUseCase(
	private val notesRepository: NotesRepository,
	private val getUserUseCase: GetUserUseCase,
) {
	suspend operator fun invoke(
		existingNote: com.almefen.flow.core.domain.notes.entities.Note?,
		title: String,
		content: String,
		audioFileName: String?,
		audioDuration: Double?
	): Result<com.almefen.flow.core.domain.notes.entities.Note> {
		// One timestamp is shared, so a new note's createdAt and updatedAt match.
		val now = currentTimeMillis()

		if (existingNote != null) {
			// Null audio arguments keep the note's existing audio rather than clearing it; title
			// and content are always replaced.
			val updated = existingNote.copy(
				title = title,
				content = content,
				updatedAt = now,
				audioFileName = audioFileName ?: existingNote.audioFileName,
				audioDuration = audioDuration ?: existingNote.audioDuration
			)
			val saveResult = notesRepository.save(updated)
			// Success returns the locally built copy, not anything from the repository.
			return when (saveResult) {
				is Result.Success -> Result.Success(updated)
				is Result.Failure -> saveResult
			}
		} else {
			// create new
			val user = when (val userResult = getUserUseCase()) {
				is Result.Failure -> return userResult
				is Result.Success -> userResult.data
			}

			// New notes start untagged, unpinned and unarchived.
			val note = Note(
				id = generateUUID(),
				userId = user.id,
				title = title,
				content = content,
				null,
				tagIds = emptyList(),
			mediaFileName = null,
				isPinned = false,
				isArchived = false,
				createdAt = now,
				updatedAt = now,
				null,
			audioFileName = audioFileName,
			audioDuration = audioDuration
			)

			val createResult = notesRepository.save(note)
			return when (createResult) {
				is Result.Success -> Result.Success(note)
				is Result.Failure -> createResult
			}
		}
	}
}
