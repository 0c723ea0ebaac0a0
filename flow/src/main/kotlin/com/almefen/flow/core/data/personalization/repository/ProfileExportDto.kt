package com.almefen.flow.core.data.personalization.repository

import com.almefen.flow.core.domain.personalization.entities.CustomTerm
import com.almefen.flow.core.domain.personalization.entities.DateFormat
import com.almefen.flow.core.domain.personalization.entities.MessageStyle
import com.almefen.flow.core.domain.personalization.entities.NamingConvention
import com.almefen.flow.core.domain.personalization.entities.TimeFormat
import com.almefen.flow.core.domain.personalization.entities.UserDictationProfile
import com.almefen.flow.core.domain.personalization.entities.WritingTone
import kotlinx.serialization.Serializable

/**
 * A dictation profile as exported JSON. It carries no user id: an import belongs to whoever
 * imports it. Fields missing from older exports take a new profile's values.
 */
@Serializable
data class ProfileExportDto(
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
    val customTerms: List<TermDto> = emptyList(),
    val frequentContacts: List<String> = emptyList(),
    val industryTerms: List<String> = emptyList(),
    val updatedAt: Long = 0,
) {
    /**
     * A custom term as exported; an entry holding only spoken and written decodes with frequency
     * 1.
     */
    @Serializable
    data class TermDto(val spoken: String, val written: String, val frequency: Int = 1)

    fun toDomain(userId: String) = UserDictationProfile(
        userId, personalMessagesStyle, workMessagesStyle, emailStyle, otherStyle, writingTone, preferredGreeting,
        emailClosing, emailSignature, dateFormat, timeFormat, useMetricUnits, currencySymbol, primaryLanguage,
        namingConvention, useTypeAnnotations, customTerms.map { CustomTerm(it.spoken, it.written, it.frequency) },
        frequentContacts, industryTerms, updatedAt,
    )

    companion object {
        // Every field is copied, updatedAt included, and each CustomTerm becomes a TermDto with
        // the same three values.
        fun fromDomain(profile: UserDictationProfile) = with(profile) {
            ProfileExportDto(
                personalMessagesStyle, workMessagesStyle, emailStyle, otherStyle, writingTone, preferredGreeting,
                emailClosing, emailSignature, dateFormat, timeFormat, useMetricUnits, currencySymbol, primaryLanguage,
                namingConvention, useTypeAnnotations, customTerms.map { TermDto(it.spoken, it.written, it.frequency) },
                frequentContacts, industryTerms, updatedAt,
            )
        }
    }
}
