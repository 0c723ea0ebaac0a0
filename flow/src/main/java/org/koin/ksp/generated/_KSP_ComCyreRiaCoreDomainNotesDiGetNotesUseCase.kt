/*
 * Records Koin metadata for GetNotesUseCase in the notes domain module. It depends on
 * GetUserIdUseCase from the auth domain and on NotesRepository, each listed as parameter name and
 * type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for notes domain.
 *
 * Class: com.almefen.flow.core.domain.notes.usecases.GetNotesUseCase
 * Function: getNotesUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.notes.di.getNotesUseCase",
    moduleTagId = "xbfkyh:ComCyreRiaCoreDomainNotesDiNotesDomainModule",
    dependencies = arrayOf(
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "notesRepository:com.almefen.flow.core.domain.notes.repositories.NotesRepository",
    ),
    binds = arrayOf("com.almefen.flow.core.domain.notes.usecases.GetNotesUseCase"),
)
/**
 * Holds no code of its own.
 */
class _KSP_ComCyreRiaCoreDomainNotesDiGetNotesUseCase
