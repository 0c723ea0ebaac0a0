/*
 * Builds the Koin module for the notes use cases, each made by a NotesDomainModule method from
 * dependencies resolved in the container; the extension just returns that module.
 */
package org.koin.ksp.generated

import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.auth.usecases.GetUserUseCase
import com.almefen.flow.core.domain.notes.di.NotesDomainModule
import com.almefen.flow.core.domain.notes.repositories.NotesRepository
import com.almefen.flow.core.domain.notes.usecases.DeleteNoteUseCase
import com.almefen.flow.core.domain.notes.usecases.GetNoteUseCase
import com.almefen.flow.core.domain.notes.usecases.GetNotesUseCase
import com.almefen.flow.core.domain.notes.usecases.SaveQuickNoteUseCase

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

public fun NotesDomainModule.getModule(): Module = getCom_voice_flow_core_domain_notes_di_NotesDomainModule()

// Each use case is registered as a factory in the root scope, bound to its own type.
public fun getCom_voice_flow_core_domain_notes_di_NotesDomainModule(): Module = module(false) {
    // Built once per module build and shared by all factories; each request still calls its
    // method, giving a fresh use case.
    val notesdomainmoduleinstance = NotesDomainModule()
    // NotesRepository and the user use cases must be registered in another loaded module, or this
    // lookup fails on request.
    factory { _ -> notesdomainmoduleinstance.deleteNoteUseCase(get<NotesRepository>()) } bind DeleteNoteUseCase::class
    factory { _ -> notesdomainmoduleinstance.getNoteUseCase(get<NotesRepository>()) } bind GetNoteUseCase::class
    factory { _ -> notesdomainmoduleinstance.getNotesUseCase(get<GetUserIdUseCase>(), get<NotesRepository>()) } bind GetNotesUseCase::class
    // Callers asking for SaveQuickNoteUseCase get this upsert method's result.
    factory { _ -> notesdomainmoduleinstance.upsertQuickNoteUseCase(get<NotesRepository>(), get<GetUserUseCase>()) } bind SaveQuickNoteUseCase::class
}
