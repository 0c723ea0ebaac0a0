/*
 * The text of one new diary entry; its id is assigned when it is stored.
 */
package com.drareto.iras.functionality.objecthistory.entities

data class DiaryEntryRequest(
    val text: String,
)
