package com.almefen.flow.core.domain.auth.entities

/**
 * The signed-in account as the auth service knows it.
 */
data class UserInfo(
    val id: String,
    val email: String? = null,
)
