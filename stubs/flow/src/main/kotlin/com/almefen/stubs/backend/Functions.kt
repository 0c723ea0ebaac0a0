// Stand-in for the project's Supabase edge functions (/functions/v1/{name}), acting on the stand-in's
// tables:
//   update-word-usage {words, user_id}                  adds to user_word_usage.words
//   update-transcription-stats {words, duration, user_id} adds to transcription_stats words and
//       duration (seconds), and sets wpm and time_saved (minutes saved against typing at 40 words a minute)
//   delete-user-account                                  drops the caller's account, rows and objects
//   apply-referral-code {referralCode, referredUserId}   adds a referral_history row
//   initiate-checkout / validate-purchase / manage-subscription: a billing stand-in. Nothing is
//       charged and no purchase validates, so every account stays unpaid.
// Errors answer a non-2xx status with {"error": code, "message": text}.
package com.almefen.stubs.backend

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.post
import java.util.UUID
import kotlin.math.roundToLong
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

private class FunctionError(val status: HttpStatusCode, val code: String, message: String) : Exception(message)

private const val TYPING_WORDS_PER_MINUTE = 40.0

fun Route.functionRoutes() = post("/functions/v1/{name}") {
    try {
        val body = call.receiveText().takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it).jsonObject }
            ?: JsonObject(emptyMap())
        val result = when (val name = call.parameters["name"]) {
            "update-word-usage" -> updateWordUsage(body)
            "update-transcription-stats" -> updateTranscriptionStats(body)
            "delete-user-account" -> deleteUserAccount(call)
            "apply-referral-code" -> applyReferralCode(body)
            "initiate-checkout" -> initiateCheckout(call, body)
            "validate-purchase" -> throw FunctionError(
                HttpStatusCode.PaymentRequired, "purchase_not_verified",
                "The ${body.text("provider")} purchase could not be verified",
            )
            "manage-subscription" -> manageSubscription(call, body)
            else -> throw FunctionError(HttpStatusCode.NotFound, "not_found", "Function $name not found")
        }
        call.respondText(result.toString(), ContentType.Application.Json)
    } catch (e: FunctionError) {
        val error = buildJsonObject { put("error", e.code); put("message", e.message) }
        call.respondText(error.toString(), ContentType.Application.Json, e.status)
    }
}

private fun JsonObject.number(key: String): Double =
    (this[key] as? JsonPrimitive)?.doubleOrNull ?: throw FunctionError(HttpStatusCode.BadRequest, "invalid_request", "$key is required")

private fun JsonObject.required(key: String): String =
    text(key) ?: throw FunctionError(HttpStatusCode.BadRequest, "invalid_request", "$key is required")

private fun caller(call: ApplicationCall): String =
    callerId(call) ?: throw FunctionError(HttpStatusCode.Unauthorized, "unauthorized", "Missing or invalid user token")

/** Replaces (or adds) the user's row in [table] with [change] applied to the old row. */
private fun upsertByUser(table: String, userId: String, change: (JsonObject) -> Map<String, JsonPrimitive>): JsonObject =
    synchronized(Store) {
        val rows = Store.table(table)
        val index = rows.indexOfFirst { it.text("user_id") == userId }
        val old = if (index >= 0) rows[index] else Store.withDefaults(buildJsonObject { put("user_id", userId) })
        JsonObject(old + change(old) + ("updated_at" to JsonPrimitive(Store.now())))
            .also { if (index >= 0) rows[index] = it else rows += it }
    }

private fun updateWordUsage(body: JsonObject): JsonObject {
    val words = body.number("words").toLong()
    return upsertByUser("user_word_usage", body.required("user_id")) { old ->
        mapOf("words" to JsonPrimitive(old.numberOr("words").toLong() + words))
    }
}

private fun updateTranscriptionStats(body: JsonObject): JsonObject {
    val words = body.number("words")
    val duration = body.number("duration")
    return upsertByUser("transcription_stats", body.required("user_id")) { old ->
        val totalWords = old.numberOr("words") + words
        val totalDuration = old.numberOr("duration") + duration
        val saved = (words / TYPING_WORDS_PER_MINUTE - duration / 60).coerceAtLeast(0.0)
        mapOf(
            "words" to JsonPrimitive(totalWords.toLong()),
            "duration" to JsonPrimitive(totalDuration),
            "wpm" to JsonPrimitive(if (totalDuration > 0) (totalWords * 60 / totalDuration).roundToLong() else 0L),
            "time_saved" to JsonPrimitive(old.numberOr("time_saved") + saved),
        )
    }
}

private fun JsonObject.numberOr(key: String): Double = (this[key] as? JsonPrimitive)?.doubleOrNull ?: 0.0

private fun deleteUserAccount(call: ApplicationCall): JsonObject {
    val userId = caller(call)
    Store.deleteUserData(userId)
    synchronized(Store) { Store.tables["users"]?.removeAll { it.text("id") == userId || it.text("auth_id") == userId } }
    deleteAccount(userId)
    return buildJsonObject { put("success", true) }
}

private fun applyReferralCode(body: JsonObject): JsonObject {
    val code = body.required("referralCode")
    val referred = body.required("referredUserId")
    return synchronized(Store) {
        val owner = Store.table("referral_codes").firstOrNull { it.text("referral_code").equals(code, ignoreCase = true) }
            ?: throw FunctionError(HttpStatusCode.NotFound, "invalid_referral_code", "Referral code $code does not exist")
        val referrer = owner.text("user_id")
        if (referrer == referred) throw FunctionError(HttpStatusCode.BadRequest, "self_referral", "A user cannot use their own referral code")
        val history = Store.table("referral_history")
        if (history.any { it.text("user_id") == referred && it.text("referral_code") != null }) {
            throw FunctionError(HttpStatusCode.Conflict, "referral_already_used", "This user has already used a referral code")
        }
        Store.withDefaults(buildJsonObject {
            put("referrer_id", referrer)
            put("user_id", referred)
            put("referral_code", owner.text("referral_code"))
            put("reward_granted", false)
            put("reward_days", 0)
        }).also { history += it }
    }
}

private fun activeSubscription(userId: String): JsonObject? = Store.table("user_subscriptions")
    .firstOrNull { it.text("user_id") == userId && it.text("status") in setOf("active", "trialing", "past_due") }

private fun plan(planId: String): JsonObject = Store.table("subscription_plans").firstOrNull { it.text("id") == planId }
    ?: throw FunctionError(HttpStatusCode.NotFound, "plan_not_found", "Plan $planId does not exist")

/** Opens a checkout session that charges nothing: its page is the cancel URL, so the account stays unpaid. */
private fun initiateCheckout(call: ApplicationCall, body: JsonObject): JsonObject {
    val userId = caller(call)
    val cycle = body.required("billingCycle")
    if (cycle !in setOf("monthly", "yearly")) throw FunctionError(HttpStatusCode.BadRequest, "invalid_billing_cycle", "Unknown billing cycle $cycle")
    synchronized(Store) {
        plan(body.required("planId"))
        if (activeSubscription(userId) != null) throw FunctionError(HttpStatusCode.Conflict, "active_subscription", "User already has an active subscription")
    }
    val sessionId = "cs_stand_in_${UUID.randomUUID().toString().replace("-", "")}"
    // Like the payment service, it fills the session id into a {CHECKOUT_SESSION_ID} placeholder.
    val cancelUrl = body.required("cancelUrl").replace("{CHECKOUT_SESSION_ID}", sessionId)
    val url = URLBuilder(Url(cancelUrl)).apply { if ("session_id" !in parameters) parameters.append("session_id", sessionId) }.buildString()
    body.required("successUrl")
    return buildJsonObject { put("session_id", sessionId); put("url", url) }
}

private fun manageSubscription(call: ApplicationCall, body: JsonObject): JsonObject {
    val userId = caller(call)
    val message = synchronized(Store) {
        val rows = Store.table("user_subscriptions")
        val index = rows.indexOfFirst { it.text("user_id") == userId }
        if (index < 0) throw FunctionError(HttpStatusCode.NotFound, "no_subscription", "User has no subscription")
        val old = rows[index]
        val (change, message) = when (val action = body.required("action")) {
            "change_plan" -> {
                val plan = plan(body.required("planId"))
                mapOf("plan_id" to JsonPrimitive(plan.text("id")), "billing_cycle" to JsonPrimitive(body.required("billingCycle"))) to
                    "Plan changed to ${plan.text("display_name") ?: plan.text("name")}"
            }
            "cancel" -> mapOf("cancel_at_period_end" to JsonPrimitive(true)) to
                "Subscription will be canceled at the end of the period (${old.text("current_period_end")})"
            "reactivate" -> mapOf("cancel_at_period_end" to JsonPrimitive(false)) to "Subscription reactivated"
            else -> throw FunctionError(HttpStatusCode.BadRequest, "invalid_action", "Unknown action $action")
        }
        rows[index] = JsonObject(old + change + ("updated_at" to JsonPrimitive(Store.now())))
        message
    }
    return buildJsonObject { put("message", message) }
}
