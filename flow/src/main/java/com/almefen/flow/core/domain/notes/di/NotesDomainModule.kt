/*
 * Registers the notes use cases with Koin through annotations, each as a factory, so every
 * injection builds a new instance. Each function takes its dependencies as parameters, which Koin
 * resolves from its graph, and passes them by name to the use case constructor. Three use cases
 * need only NotesRepository, while GetNotesUseCase also takes GetUserIdUseCase and
 * SaveQuickNoteUseCase also takes GetUserUseCase.
 */
package com.almefen.flow.core.domain.notes.di

import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.auth.usecases.GetUserUseCase
import com.almefen.flow.core.domain.notes.repositories.NotesRepository
import com.almefen.flow.core.domain.notes.usecases.DeleteNoteUseCase
import com.almefen.flow.core.domain.notes.usecases.GetNoteUseCase
import com.almefen.flow.core.domain.notes.usecases.GetNotesUseCase
import com.almefen.flow.core.domain.notes.usecases.SaveQuickNoteUseCase
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Module

@Module
class NotesDomainModule {
    @Factory
    fun getNotesUseCase(
        getUserIdUseCase: GetUserIdUseCase,
        notesRepository: NotesRepository,
    ): GetNotesUseCase {
        return GetNotesUseCase(
            getUserIdUseCase = getUserIdUseCase,
            notesRepository = notesRepository,
        )
    }

    @Factory
    fun getNoteUseCase(
        notesRepository: NotesRepository,
    ): GetNoteUseCase {
        return GetNoteUseCase(
            notesRepository = notesRepository,
        )
    }

    /**
     * Koin binds this definition by its return type, so it is injected as SaveQuickNoteUseCase.
     */
    @Factory
    fun upsertQuickNoteUseCase(
        notesRepository: NotesRepository,
        getUserUseCase: GetUserUseCase,
    ): SaveQuickNoteUseCase {
        return SaveQuickNoteUseCase(
            getUserUseCase = getUserUseCase,
            notesRepository = notesRepository,
        )
    }

    @Factory
    fun deleteNoteUseCase(
        notesRepository: NotesRepository,
    ): DeleteNoteUseCase {
        return DeleteNoteUseCase(
            notesRepository = notesRepository,
        )
    }
}
