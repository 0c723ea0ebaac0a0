/*
 * Sends payment and subscription requests to Supabase edge functions and turns their JSON replies
 * into a DTO or a plain message. Each method builds a JSON object body, invokes one named function
 * through the shared SupabaseClient, and, where the reply is used, reads it as text and decodes it
 * with the injected Json instance. Three methods call the same "manage-subscription" function and
 * differ only in the "action" field. The class keeps no state between calls, so the methods can be
 * called in any order.
 */
package com.almefen.flow.core.data.subscription.network.api

import com.almefen.flow.core.data.subscription.network.dto.CheckoutSessionDto
import com.almefen.flow.core.data.subscription.network.dto.ManageSubscriptionResponseDto
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.models.BillingCycle
import com.almefen.flow.core.domain.subscription.PaymentToken
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.functions.functions
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.koin.core.annotation.Single

/**
 * Koin provides one shared instance of this class per container.
 */
@Single
internal class PaymentApi(
    private val supabaseClient: SupabaseClient,
    private val json: Json
) : Loggeable {
    
    suspend fun initiateCheckout(
        planId: String,
        billingCycle: BillingCycle,
        successUrl: String,
        cancelUrl: String
    ): CheckoutSessionDto {
        val requestBody = buildJsonObject {
            put("planId", planId)
            // The enum name is sent in lowercase, so a constant named YEARLY reaches the server as
            // "yearly".
            put("billingCycle", billingCycle.name.lowercase())
            put("successUrl", successUrl)
            put("cancelUrl", cancelUrl)
        }
        
        val response = supabaseClient.functions.invoke(
            function = "initiate-checkout",
            body = requestBody
        )
        
        // Parse response body as string and deserialize
        val bodyText = response.bodyAsText()
        // Decoding throws if the reply text does not match CheckoutSessionDto.
        return json.decodeFromString(CheckoutSessionDto.serializer(), bodyText)
    }
    
    /**
     * The request body depends on the token's type, and nothing from the reply is returned.
     */
    suspend fun validatePurchase(token: PaymentToken) {
        val requestBody = buildJsonObject {
            when (token) {
                is PaymentToken.GooglePlay -> {
                    put("provider", "google_play")
                    put("token", token.purchaseToken)
                    put("productId", token.productId)
                }
                is PaymentToken.Stripe -> {
                    put("provider", "stripe")
                    // A Stripe token sends its session id as "token" and sends no productId.
                    put("token", token.sessionId)
                }
            }
        }

        // The reply body is never read; the method finishes as soon as the call completes.
        supabaseClient.functions.invoke(
            function = "validate-purchase",
            body = requestBody
        )
    }
    
    /**
     * The reply is decoded as ManageSubscriptionResponseDto, and only its message goes back to the
     * caller.
     */
    suspend fun changePlan(planId: String, billingCycle: BillingCycle): String {
        val requestBody = buildJsonObject {
            put("action", "change_plan")
            put("planId", planId)
            put("billingCycle", billingCycle.name.lowercase())
        }
        
        val response = supabaseClient.functions.invoke(
            function = "manage-subscription",
            body = requestBody
        )
        
        val bodyText = response.bodyAsText()
        val dto = json.decodeFromString(ManageSubscriptionResponseDto.serializer(), bodyText)
        return dto.message
    }
    
    /**
     * Only the "cancel" action is sent; the server works out which subscription it applies to.
     */
    suspend fun cancelSubscription(): String {
        val requestBody = buildJsonObject {
            put("action", "cancel")
        }
        
        val response = supabaseClient.functions.invoke(
            function = "manage-subscription",
            body = requestBody
        )
        
        val bodyText = response.bodyAsText()
        val dto = json.decodeFromString(ManageSubscriptionResponseDto.serializer(), bodyText)
        return dto.message
    }
    
    /**
     * The reply is handled the same way as in changePlan, with only the action value changed.
     */
    suspend fun reactivateSubscription(): String {
        val requestBody = buildJsonObject {
            put("action", "reactivate")
        }
        
        val response = supabaseClient.functions.invoke(
            function = "manage-subscription",
            body = requestBody
        )
        
        val bodyText = response.bodyAsText()
        val dto = json.decodeFromString(ManageSubscriptionResponseDto.serializer(), bodyText)
        return dto.message
    }
}
