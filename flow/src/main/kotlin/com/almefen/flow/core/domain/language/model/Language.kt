package com.almefen.flow.core.domain.language.model

/**
 * @param code e.g. "en".
 * @param flag the emoji drawn before the name; blank where none is known.
 */
data class Language(
    val code: String,
    val name: String,
    val flag: String = "",
)
