/*
 * Several diary entries for one object, created in one call and in list order.
 */
package com.drareto.iras.functionality.objecthistory.entities

data class DiaryBatchRequest(
    val entries: List<DiaryEntryRequest>,
)
