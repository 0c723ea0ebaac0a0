/*
 * Reads and writes referral data in a Supabase backend. It uses Postgrest queries on the
 * referral_codes and referral_history tables, and the apply-referral-code edge function to redeem
 * a code. createReferralCode calls validateReferralCode to test each candidate code for uniqueness
 * before inserting it. Lookups decode a list and take its first element, so a missing row yields
 * null or false instead of an error.
 */
package com.almefen.flow.core.data.referral.network.api

import com.almefen.flow.core.data.referral.network.dto.ReferralCodeDto
import com.almefen.flow.core.data.referral.network.dto.ReferralHistoryDto
import com.almefen.flow.core.domain.utils.currentTimeMillis
import com.almefen.flow.core.domain.utils.toTimeString
import com.almefen.flow.core.domain.values.generateUUID
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import io.ktor.http.Headers
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.koin.core.annotation.Factory

/**
 * Koin creates a new instance for each injection and exposes it as ReferralApi.
 */
@Factory(binds = [ReferralApi::class])
class DefaultReferralApi(
    private val supabase: SupabaseClient
) : ReferralApi {

    /**
     * Returns null when the user has no code; if several rows match, only the first is returned.
     */
    override suspend fun getUserReferralCode(userId: String): ReferralCodeDto? {
        return supabase.from("referral_codes")
            .select {
                filter { ReferralCodeDto::userId eq userId }
            }
            .decodeList<ReferralCodeDto>()
            .firstOrNull()
    }

    /**
     * Creates a unique referral code for a user
     * Format: First 4 characters of the email's local part (uppercase) + 4 random digits
     */
    override suspend fun createReferralCode(userId: String, email: String): ReferralCodeDto {
        // Generate code from email prefix
        val emailPrefix = email.substringBefore("@").take(4).uppercase()
        var generatedCode: String
        var attempts = 0
        
        do {
            // The range is inclusive and starts at 1000, so the suffix is always exactly four
            // digits, e.g. prefix ABCD plus 4821 gives ABCD4821.
            val randomDigits = (1000..9999).random().toString()
            generatedCode = emailPrefix + randomDigits
            
            // Check if code already exists
            val exists = validateReferralCode(generatedCode)
            // A collision increments attempts, and continue jumps to the while check, so ten
            // collisions end the loop with attempts at 10.
            if (exists != null) {
                // Code exists, try again
                attempts++
                continue
            }
            
            // Code is unique, break out
            break
        } while (attempts < 10) // Safety limit
        
        // Reached with attempts at 10 only when every candidate collided; a unique code breaks out
        // earlier with attempts below 10.
        if (attempts >= 10) {
            error("Failed to generate unique referral code")
        }
        
        val data = mapOf(
            "user_id" to userId,
            "referral_code" to generatedCode
        )
        // select() makes the insert return the stored row, which decodeSingle turns into the
        // result.
        return supabase.from("referral_codes")
            .insert(listOf(data)) { select() }
            .decodeSingle<ReferralCodeDto>()
    }

    override suspend fun validateReferralCode(code: String): ReferralCodeDto? {
        return supabase.from("referral_codes")
            .select {
                filter { ReferralCodeDto::referralCode eq code }
            }
            .decodeList<ReferralCodeDto>()
            .firstOrNull()
    }

    override suspend fun recordSkipReferral(userId: String) {
        val historyEntry = ReferralHistoryDto(
            generateUUID(),
            null,
            userId,
            null,
            false,
            0,
            toTimeString(currentTimeMillis())
        )
        
        // The inserted row gets a fresh UUID, the current time as a string, two nulls, false and
        // 0.
        supabase.from("referral_history").insert(historyEntry)
    }

    override suspend fun getReferralHistory(userId: String): List<ReferralHistoryDto> {
        return supabase.from("referral_history")
            .select {
                // Matches on referrerId, whereas hasUsedReferralCode matches on userId.
                filter { ReferralHistoryDto::referrerId eq userId }
            }
            .decodeList()
    }

    /**
     * Check if a user has already used a referral code
     */
    override suspend fun hasUsedReferralCode(userId: String): Boolean {
        // Only the id column is fetched because the method just needs to know whether any row
        // exists; an empty result gives false.
        val existingEntry = supabase.from("referral_history")
            .select(Columns.raw("id")) {
                filter { ReferralHistoryDto::userId eq userId }
            }
            .decodeList<Map<String, String>>()
            .firstOrNull()
        return existingEntry != null
    }

    /**
     * Apply a referral code via Edge Function.
     */
    override suspend fun applyReferralCode(referralCode: String, referredUserId: String) {
        // The function's response is not read here; the body carries both values as JSON fields.
        supabase.functions.invoke(
            function = "apply-referral-code",
            body = buildJsonObject {
                put("referralCode", referralCode)
                put("referredUserId", referredUserId)
            },
            headers = Headers.build {
                append("Content-Type", "application/json")
            }
        )
    }
}
