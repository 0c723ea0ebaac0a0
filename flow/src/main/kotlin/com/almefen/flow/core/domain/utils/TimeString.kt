package com.almefen.flow.core.domain.utils

import kotlin.time.Instant

/** An ISO-8601 UTC timestamp, e.g. "2024-01-15T10:30:00Z". */
fun toTimeString(epochMillis: Long): String = Instant.fromEpochMilliseconds(epochMillis).toString()
