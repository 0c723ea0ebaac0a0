/*
 * Records Koin metadata for GetNoteUseCase in the notes domain module. Like the delete definition,
 * it needs only NotesRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for notes domain.
 *
 * Class: com.almefen.flow.core.domain.notes.usecases.GetNoteUseCase
 * Function: getNoteUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.notes.di.getNoteUseCase",
    moduleTagId = "xbfkyh:ComCyreRiaCoreDomainNotesDiNotesDomainModule",
    dependencies = arrayOf("notesRepository:com.almefen.flow.core.domain.notes.repositories.NotesRepository"),
    binds = arrayOf("com.almefen.flow.core.domain.notes.usecases.GetNoteUseCase"),
)
/**
 * The class body is empty; only the annotation is read.
 */
class _KSP_ComCyreRiaCoreDomainNotesDiGetNoteUseCase
