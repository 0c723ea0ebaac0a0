/*
 * Screen name passed to trackScreenView, kept as its own type apart from plain strings.
 */
package com.drareto.iras.functionality.tracking.entities

@JvmInline
value class TrackingScreenName(val screenName: String)
