/*
 * The history event types that an object's history can be filtered by.
 */
package com.drareto.iras.functionality.objecthistory.entities

data class ObjectHistoryFilterOptions(
    val types: List<String>,
)
