/*
 * Sends a system and user prompt pair to the Groq text API and wraps the reply in a Result. Any
 * failure other than cancellation becomes an AppError. enhanceTranscription always asks for JSON
 * output. It decodes the reply as an EnhancementResponse and strips HTML from its text and plain
 * fields. generateCompletion asks for JSON only when the system prompt mentions it, and returns
 * the reply content untouched. Both methods throw on an error body or on missing content, so those
 * cases reach the same catch mapping as transport failures.
 */
package com.almefen.flow.core.data.audio.repository

import com.almefen.flow.core.data.audio.network.api.GroqTextApi
import com.almefen.flow.core.data.audio.network.dto.EnhancementResponse
import com.almefen.flow.core.data.utils.isActiveSubscriptionError
import com.almefen.flow.core.data.utils.isEmailNotConfirmedError
import com.almefen.flow.core.data.utils.isInvalidCredentialsError
import com.almefen.flow.core.data.utils.isJwtExpiredError
import com.almefen.flow.core.data.utils.isTimeoutError
import com.almefen.flow.core.data.utils.isUserAlreadyExistsError
import com.almefen.flow.core.data.utils.isUserNotFoundError
import com.almefen.flow.core.domain.audio.entities.EnhancedTranscription
import com.almefen.flow.core.domain.audio.entities.PromptBundle
import com.almefen.flow.core.domain.audio.repository.AITextRepository
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.values.AccountError
import com.almefen.flow.core.domain.values.AppError
import com.almefen.flow.core.domain.values.AuthError
import com.almefen.flow.core.domain.values.NetworkError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.Json

class DefaultAITextRepository(
    private val groqTextApi: GroqTextApi,
    private val json: Json
) : AITextRepository, Loggeable {

    override suspend fun enhanceTranscription(prompts: PromptBundle): Result<EnhancedTranscription> {
        return try {
            val response = groqTextApi.enhanceText(
                prompts.systemPrompt,
                prompts.userPrompt,
                true
            )

            // An error reported in the response body is rethrown so that the catch block maps it
            // like any other failure.
            if (response.error != null) {
                throw Exception("Groq API error: ${response.error?.message}")
            }

            // Only the first choice is read. An empty choices list or null content counts as a
            // failure.
            val rawContent = response.choices.firstOrNull()?.message?.content
                ?: throw Exception("Empty response from Groq")

            verbose { "Groq response: $rawContent" }

            // If the content is not valid EnhancementResponse JSON, decoding throws and the catch
            // block maps that exception.
            val parsed = json.decodeFromString<EnhancementResponse>(rawContent)

            // ctx is passed through as decoded. Only the two text fields go through stripHtml.
            val transcription = EnhancedTranscription(
                stripHtml(parsed.text),
                stripHtml(parsed.plain),
                parsed.ctx
            )

            Result.Success(transcription)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Map the throwable to a domain-appropriate AppError
            val appError: AppError = when {
                isTimeoutError(e) -> NetworkError.Timeout(e)
                isActiveSubscriptionError(e) -> AccountError.ActiveSubscription
                isJwtExpiredError(e) -> AuthError.SessionExpired
                isInvalidCredentialsError(e) -> AuthError.InvalidCredentials
                isEmailNotConfirmedError(e) -> AuthError.EmailNotConfirmed
                isUserAlreadyExistsError(e) -> NetworkError.UserAlreadyExists
                isUserNotFoundError(e) -> AuthError.UserNotFound
                else -> UnknownError(e)
            }
            Result.Failure(appError)
        }
    }

    override suspend fun generateCompletion(prompts: PromptBundle): Result<String> {
        return try {
            // The match ignores case. For example, "Reply in json" gives true, while "Reply in
            // plain text" gives false and requests free text.
            val useJsonFormat = prompts.systemPrompt.contains("JSON", ignoreCase = true) ||
                    prompts.systemPrompt.contains("json_object", ignoreCase = true)
            val response = groqTextApi.enhanceText(
                prompts.systemPrompt,
                prompts.userPrompt,
                useJsonFormat
            )

            if (response.error != null) {
                throw Exception("Groq API error: ${response.error?.message}")
            }

            val rawContent = response.choices.firstOrNull()?.message?.content
                ?: throw Exception("Empty response from Groq")

            // Raw content is returned without HTML stripping or JSON parsing. Callers get exactly
            // what the model sent.
            Result.Success(rawContent)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Map the throwable to a domain-appropriate AppError
            val appError: AppError = when {
                isTimeoutError(e) -> NetworkError.Timeout(e)
                isActiveSubscriptionError(e) -> AccountError.ActiveSubscription
                isJwtExpiredError(e) -> AuthError.SessionExpired
                isInvalidCredentialsError(e) -> AuthError.InvalidCredentials
                isEmailNotConfirmedError(e) -> AuthError.EmailNotConfirmed
                isUserAlreadyExistsError(e) -> NetworkError.UserAlreadyExists
                isUserNotFoundError(e) -> AuthError.UserNotFound
                else -> UnknownError(e)
            }
            Result.Failure(appError)
        }
    }

    /**
     * Line-break and paragraph tags become newlines before the other tags are removed, then runs
     * of three or more newlines shrink to one blank line. For example,
     * "<p>Hi<br/><b>there</b></p>" becomes "\nHi\nthere\n" and trims to "Hi\nthere".
     */
    private fun stripHtml(text: String): String {
        return text
            .replace(Regex("<br\\s*/?>"), "\n")
            .replace(Regex("<p>|</p>"), "\n")
            .replace(Regex("<[^>]+>"), "")
            .replace(Regex("\n{3,}"), "\n\n")
            .trim()
    }
}
