/*
 * A named analytics event whose params default to an empty map; the tests see it logged as "event
 * object_imported {count=2}".
 */
package com.drareto.iras.functionality.tracking.entities

data class TrackingEvent(
    val name: String,
    val params: Map<TrackingParam, Any> = emptyMap(),
)
