/*
 * One page of an object's diary; totalCount counts every entry the filter keeps, not just those on
 * this page.
 */
package com.drareto.iras.functionality.objecthistory.entities

data class DiaryPage(
    val entries: List<Entry>,
    val page: Int,
    val totalCount: Int,
) {
    data class Entry(
        val entryId: Int,
        val text: String,
        val deleted: Boolean,
    )
}
