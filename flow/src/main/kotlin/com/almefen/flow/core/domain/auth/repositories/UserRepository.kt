package com.almefen.flow.core.domain.auth.repositories

import com.almefen.flow.core.domain.auth.entities.User
import com.almefen.flow.core.domain.values.Result

interface UserRepository {
    /** The user record from the backend, kept locally as well. */
    suspend fun fetch(authId: String): Result<User?>
    suspend fun save(user: User): Result<Unit>
    suspend fun getByAuthId(authId: String): Result<User?>
    suspend fun clearHistory(): Result<Unit>
}
