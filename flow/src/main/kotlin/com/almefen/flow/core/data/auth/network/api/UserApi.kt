/*
 * Reads and writes user rows in the backend through the Supabase Postgrest client, and deletes the
 * current user's transcription sessions there.
 */
package com.almefen.flow.core.data.auth.network.api

import com.almefen.flow.core.data.auth.network.dto.UserDto
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.from
import org.koin.core.annotation.Factory

interface UserApi {
    suspend fun getByAuthId(authId: String): UserDto?
    suspend fun upsert(user: UserDto)

    /** Deletes the signed-in user's transcription history in the backend. */
    suspend fun clearHistory()
}

@Factory(binds = [UserApi::class])
class DefaultUserApi(
    private val supabase: SupabaseClient,
) : UserApi {
    /**
     * Filters users by auth_id and takes the first decoded row; when no row matches, the result is
     * null.
     */
    override suspend fun getByAuthId(authId: String): UserDto? =
        supabase.from("users").select { filter { eq("auth_id", authId) } }.decodeList<UserDto>().firstOrNull()

    override suspend fun upsert(user: UserDto) {
        supabase.from("users").upsert(user)
    }

    override suspend fun clearHistory() {
        // When nobody is signed in, error() throws IllegalStateException before any delete runs.
        val userId = supabase.auth.currentUserOrNull()?.id ?: error("No signed-in user")
        supabase.from("transcription_sessions").delete { filter { eq("user_id", userId) } }
    }
}
