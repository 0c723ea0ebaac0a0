package com.almefen.flow.core.domain.personalization.entities

/**
 * A word as it is said ([spoken]) and as it is to be written ([written]).
 */
data class CustomTerm(
    val spoken: String,
    val written: String,
    val frequency: Int = 1,
)
