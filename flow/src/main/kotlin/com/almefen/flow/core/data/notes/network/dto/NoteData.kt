package com.almefen.flow.core.data.notes.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A row of the backend's notes table; times are epoch milliseconds. */
@Serializable
data class NoteData(
    val id: String,
    @SerialName("user_id") val userId: String,
    val title: String,
    val content: String,
    @SerialName("folder_id") val folderId: String? = null,
    @SerialName("tag_ids") val tagIds: List<String> = emptyList(),
    @SerialName("media_file_name") val mediaFileName: String? = null,
    @SerialName("is_pinned") val isPinned: Boolean = false,
    @SerialName("is_archived") val isArchived: Boolean = false,
    @SerialName("created_at") val createdAt: Long,
    @SerialName("updated_at") val updatedAt: Long,
    @SerialName("deleted_at") val deletedAt: Long? = null,
    @SerialName("audio_file_name") val audioFileName: String? = null,
    @SerialName("audio_duration") val audioDuration: Double? = null,
)
