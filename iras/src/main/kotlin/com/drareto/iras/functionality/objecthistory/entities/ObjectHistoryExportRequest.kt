package com.drareto.iras.functionality.objecthistory.entities

/**
 * The history that matches the filter is written to the named file.
 */
data class ObjectHistoryExportRequest(
    val fileName: String,
    val filter: ObjectHistoryFilter?,
)
