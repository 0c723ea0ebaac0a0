/*
 * Records Koin metadata for a notes-domain definition whose function is upsertQuickNoteUseCase but
 * whose bound type is SaveQuickNoteUseCase. Callers therefore resolve it by the
 * SaveQuickNoteUseCase type. It needs NotesRepository and GetUserUseCase.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for notes domain.
 *
 * Class: com.almefen.flow.core.domain.notes.usecases.SaveQuickNoteUseCase
 * Function: upsertQuickNoteUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.notes.di.upsertQuickNoteUseCase",
    moduleTagId = "xbfkyh:ComCyreRiaCoreDomainNotesDiNotesDomainModule",
    dependencies = arrayOf(
        "notesRepository:com.almefen.flow.core.domain.notes.repositories.NotesRepository",
        "getUserUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserUseCase",
    ),
    binds = arrayOf("com.almefen.flow.core.domain.notes.usecases.SaveQuickNoteUseCase"),
)
/**
 * Empty; the annotation carries everything.
 */
class _KSP_ComCyreRiaCoreDomainNotesDiUpsertQuickNoteUseCase
