/*
 * Formats a creation time for display and recomputes it only when createdAt changes.
 */
package com.almefen.flow.ui.foundation.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Epoch milliseconds as "Today, 14:05", "Yesterday, 09:30" or "Mar 4, 2026, 18:00", in the
 * system's time zone.
 */
@Composable
fun rememberFriendlyDate(createdAt: Long): String = remember(createdAt) {
    val dateTime = Instant.ofEpochMilli(createdAt).atZone(ZoneId.systemDefault())
    val time = dateTime.format(DateTimeFormatter.ofPattern("HH:mm"))
    // Both sides of the comparison use the system zone, so a time at 23:30 the day before gives
    // "Yesterday, 23:30". Because remember is keyed only on createdAt, a "Today" label stays after
    // midnight until the value changes or the caller leaves composition.
    when (dateTime.toLocalDate()) {
        LocalDate.now() -> "Today, $time"
        LocalDate.now().minusDays(1) -> "Yesterday, $time"
        else -> dateTime.format(DateTimeFormatter.ofPattern("MMM d, yyyy, HH:mm", Locale.ENGLISH))
    }
}
