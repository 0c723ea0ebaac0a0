package com.almefen.flow.core.data.auth.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A row of the backend's user_word_usage table: this month's words and the plan's limit. */
@Serializable
data class UserUsageDto(
    @SerialName("user_id") val userId: String,
    val words: Int = 0,
    @SerialName("word_limit") val wordLimit: Int? = null,
)
