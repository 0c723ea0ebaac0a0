/*
 * One analytics user property, as a string key and a string value.
 */
package com.drareto.iras.functionality.tracking.entities

data class UserProperty(
    val key: String,
    val value: String,
)
