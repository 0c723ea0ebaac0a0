package com.almefen.flow.core.data.audio.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One message of a Soniox stream: recognised tokens, or an error. */
@Serializable
data class SonioxResponse(
    val tokens: List<SonioxToken> = emptyList(),
    val finished: Boolean? = null,
    @SerialName("error_code") val errorCode: Int? = null,
    @SerialName("error_message") val errorMessage: String? = null,
)

/**
 * A piece of text; [translationStatus] is "translation" for translated text and "original" or
 * "none" (or absent) for what was said.
 */
@Serializable
data class SonioxToken(
    val text: String,
    @SerialName("is_final") val isFinal: Boolean = false,
    @SerialName("translation_status") val translationStatus: String? = null,
)

/** An error the Soniox service reported for the session. */
class SonioxError(val errorCode: Int, val errorMessage: String) : Exception("Soniox error $errorCode: $errorMessage")
