/*
 * One page of an object's history; each item has a raw event type and its text.
 */
package com.drareto.iras.functionality.objecthistory.entities

data class ObjectHistoryPage(
    val items: List<Item>,
    val page: Int,
    val totalCount: Int,
) {
    data class Item(
        val type: String,
        val text: String,
    )
}
