package com.drareto.iras.functionality.objecthistory.entities

/**
 * Display texts for the history event types, keyed by type.
 */
data class ObjectHistoryTranslations(
    val texts: Map<String, String>,
)
