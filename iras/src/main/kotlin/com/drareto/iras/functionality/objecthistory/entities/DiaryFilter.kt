package com.drareto.iras.functionality.objecthistory.entities

/**
 * Without a filter, deleted diary entries are left out.
 */
data class DiaryFilter(
    val includeDeleted: Boolean,
)
