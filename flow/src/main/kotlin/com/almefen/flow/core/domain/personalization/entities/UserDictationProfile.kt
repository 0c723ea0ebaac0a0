package com.almefen.flow.core.domain.personalization.entities

import com.almefen.flow.core.domain.utils.currentTimeMillis

/**
 * How a user wants dictated text written. The defaults are those of a new user.
 */
data class UserDictationProfile(
    val userId: String,
    val personalMessagesStyle: MessageStyle = MessageStyle.CASUAL,
    val workMessagesStyle: MessageStyle = MessageStyle.FORMAL,
    val emailStyle: MessageStyle = MessageStyle.FORMAL,
    val otherStyle: MessageStyle = MessageStyle.CASUAL,
    val writingTone: WritingTone = WritingTone.PROFESSIONAL,
    val preferredGreeting: String = "Hi",
    val emailClosing: String = "Best regards",
    val emailSignature: String? = null,
    val dateFormat: DateFormat = DateFormat.US,
    val timeFormat: TimeFormat = TimeFormat.TWELVE_HOUR,
    val useMetricUnits: Boolean = false,
    val currencySymbol: String = "$",
    val primaryLanguage: String? = null,
    val namingConvention: NamingConvention = NamingConvention.CAMEL_CASE,
    val useTypeAnnotations: Boolean = true,
    val customTerms: List<CustomTerm> = emptyList(),
    val frequentContacts: List<String> = emptyList(),
    val industryTerms: List<String> = emptyList(),
    val updatedAt: Long = currentTimeMillis(),
)
