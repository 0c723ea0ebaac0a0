/*
 * A user's note with folder, tags, optional media and audio; deletedAt is nullable, and pinned and
 * archived are separate flags.
 */
package com.almefen.flow.core.domain.notes.entities

data class Note(
    val id: String,
    val userId: String,
    val title: String,
    val content: String,
    val folderId: String?,
    val tagIds: List<String>,
    val mediaFileName: String?,
    val isPinned: Boolean,
    val isArchived: Boolean,
    val createdAt: Long,
    val updatedAt: Long,
    val deletedAt: Long?,
    val audioFileName: String?,
    val audioDuration: Double?,
)
