package com.drareto.iras.functionality.tracking.entities

/**
 * Key of a tracking event parameter, under the name the analytics service records.
 */
@JvmInline
value class TrackingParam(val paramKey: String)
