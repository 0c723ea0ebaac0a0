package com.almefen.flow.core.domain.auth.entities

/**
 * Words dictated in the current month; [wordLimit] null means no monthly limit.
 */
data class UserUsage(
    val userId: String,
    val words: Int,
    val wordLimit: Int? = null,
)
