package com.almefen.flow.core.domain.language.model

/**
 * @param code e.g. "en".
 */
data class Language(
    val code: String,
    val name: String,
)
