/*
 * Copy a note between the domain Note and the backend NoteData, by position and field for field,
 * so both argument lists follow their constructors' order.
 */
package com.almefen.flow.core.data.notes.mappers

import com.almefen.flow.core.data.notes.network.dto.NoteData
import com.almefen.flow.core.domain.notes.entities.Note

fun Note.toData() = NoteData(
    id, userId, title, content, folderId, tagIds, mediaFileName, isPinned, isArchived, createdAt, updatedAt, deletedAt,
    audioFileName, audioDuration,
)

fun NoteData.toDomain() = Note(
    id, userId, title, content, folderId, tagIds, mediaFileName, isPinned, isArchived, createdAt, updatedAt, deletedAt,
    audioFileName, audioDuration,
)
