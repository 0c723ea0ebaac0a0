/*
 * Marks the notes domain module; the notes definitions' moduleTagId values begin with this id.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(value = "com.almefen.flow.core.domain.notes.di.NotesDomainModule", id = "xbfkyh")
class _KSP_ComCyreRiaCoreDomainNotesDiNotesDomainModule
