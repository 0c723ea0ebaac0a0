/*
 * Reads and records per-user word usage through Supabase. getUsage selects from the
 * user_word_usage table by user id and decodes the rows, while update sends the word count and
 * user id as JSON to the update-word-usage edge function. Both calls share only the injected
 * client and need no order.
 */
package com.almefen.flow.core.data.audio.network.api

import com.almefen.flow.core.data.auth.network.dto.UserUsageDto

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.from
import io.ktor.http.Headers

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class DefaultWordUsageApi(
    private val supabaseClient: SupabaseClient
) : WordUsageApi {
    override suspend fun getUsage(userId: String): UserUsageDto? =
        supabaseClient.from("user_word_usage")
            .select {
                // Filtering by user id; firstOrNull then yields null when no row matches and
                // ignores any extra rows.
                filter { UserUsageDto::userId eq userId }
            }
            .decodeList<UserUsageDto>()
            .firstOrNull()

    override suspend fun update(userId: String, words: Int) {
        // The function's response is discarded, so update returns nothing to its caller.
        supabaseClient.functions.invoke(
            function = "update-word-usage",
            body = buildJsonObject {
                put("words", words)
                put("user_id", userId)
            },
            headers = Headers.build {
                append("Content-Type", "application/json")
            }
        )
    }
}
