/*
 * Records Koin metadata for DeleteNoteUseCase in the notes domain module. Its only dependency is
 * NotesRepository, under the parameter name notesRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for notes domain.
 *
 * Class: com.almefen.flow.core.domain.notes.usecases.DeleteNoteUseCase
 * Function: deleteNoteUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.notes.di.deleteNoteUseCase",
    moduleTagId = "xbfkyh:ComCyreRiaCoreDomainNotesDiNotesDomainModule",
    dependencies = arrayOf("notesRepository:com.almefen.flow.core.domain.notes.repositories.NotesRepository"),
    binds = arrayOf("com.almefen.flow.core.domain.notes.usecases.DeleteNoteUseCase"),
)
/**
 * Empty marker class holding the annotation.
 */
class _KSP_ComCyreRiaCoreDomainNotesDiDeleteNoteUseCase
