/*
 * Value type for one licence row: a library's name, version and licence as read from the resource.
 */
package com.drareto.iras.functionality.dependency.licenses.entities

data class Library(
    val name: String,
    val version: String,
    val license: String,
)
