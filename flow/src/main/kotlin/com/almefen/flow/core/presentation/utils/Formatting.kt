package com.almefen.flow.core.presentation.utils

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Time saved, given in minutes, as "45 min" or "2 h 5 min". */
fun formatTimeSaved(minutes: Double): String {
    val total = minutes.toLong()
    return if (total < 60) "$total min" else "${total / 60} h ${total % 60} min"
}

fun String.capitalize(): String = replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/** An ISO-8601 instant as a date such as "March 5, 2026"; text that is no instant is shown as it is. */
fun String.toNextBillingDateString(): String = runCatching {
    DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.ENGLISH).withZone(ZoneId.systemDefault()).format(Instant.parse(this))
}.getOrDefault(this)
