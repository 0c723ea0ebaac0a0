package com.drareto.iras.functionality.objecthistory.entities

/**
 * Limits history to the given event types, as listed by ObjectHistoryFilterOptions.
 */
data class ObjectHistoryFilter(
    val types: Set<String>,
)
