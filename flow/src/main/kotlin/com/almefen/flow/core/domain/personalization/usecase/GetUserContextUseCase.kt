/*
 * Turns a user's stored personalization profile into a plain-text block of labelled sections:
 * message styles, writing style, formatting, optional code preferences, vocabulary, contacts and
 * industry terms. invoke asks the repository for the profile. If getOrNull yields no profile, it
 * returns a fixed default text instead. Either way invoke wraps the text in Result.Success, so its
 * own code never builds a failure. The private format helpers map enum values to the readable
 * labels embedded in the text.
 */
package com.almefen.flow.core.domain.personalization.usecase

import com.almefen.flow.core.domain.personalization.entities.DateFormat
import com.almefen.flow.core.domain.personalization.entities.MessageStyle
import com.almefen.flow.core.domain.personalization.entities.NamingConvention
import com.almefen.flow.core.domain.personalization.entities.TimeFormat
import com.almefen.flow.core.domain.personalization.entities.UserDictationProfile
import com.almefen.flow.core.domain.personalization.repository.PersonalizationRepository
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.getOrNull

import org.koin.core.annotation.Factory

/**
 * Use case for generating a text block that describes the user's personalization preferences.
 */
@Factory
class GetUserContextUseCase(
    private val personalizationRepository: PersonalizationRepository
) {

    /**
     * Build the user's context string, including context-specific styles.
     * Falls back to a default context when no profile is available.
     */
    suspend operator fun invoke(userId: String): Result<String> {
        // A lookup that getOrNull turns into null leads to the default context rather than an
        // error result, whether the profile is missing or the lookup failed.
        val profile = personalizationRepository.getProfile(userId).getOrNull()
            ?: return Result.Success(buildDefaultContext())

        return Result.Success(buildUserContext(profile))
    }

    private fun buildUserContext(profile: UserDictationProfile): String = buildString {
        appendLine("USER PERSONALIZATION CONTEXT:")
        appendLine()

        // Message style preferences (context-specific)
        appendLine("Context-Specific Writing Styles:")
        // Each of the four message contexts goes through formatMessageStyle, whose exhaustive when
        // forces a label for any new MessageStyle constant.
        appendLine("- Personal messages: ${formatMessageStyle(profile.personalMessagesStyle)}")
        appendLine("- Work messages: ${formatMessageStyle(profile.workMessagesStyle)}")
        appendLine("- Emails: ${formatMessageStyle(profile.emailStyle)}")
        appendLine("- Other: ${formatMessageStyle(profile.otherStyle)}")
        appendLine()

        // Writing style
        appendLine("Writing Style:")
        // Converts the enum name to sentence case, e.g. a constant named FRIENDLY becomes
        // "Friendly"; underscores are kept as they are.
        appendLine("- Tone: ${profile.writingTone.name.lowercase().replaceFirstChar { it.uppercase() }}")
        appendLine("- Email greeting: \"${profile.preferredGreeting}\"")
        appendLine("- Email closing: \"${profile.emailClosing}\"")
        // The signature line is printed only when a signature is set, while greeting and closing
        // are always printed.
        profile.emailSignature?.let {
            appendLine("- Email signature: \"$it\"")
        }
        appendLine()

        // Formatting preferences
        appendLine("Formatting Preferences:")
        appendLine("- Date format: ${formatDatePreference(profile.dateFormat)}")
        // Only TWELVE_HOUR selects the 12-hour label, and every other TimeFormat value is shown as
        // 24-hour.
        appendLine("- Time format: ${if (profile.timeFormat == TimeFormat.TWELVE_HOUR) "12-hour (3:30 PM)" else "24-hour (15:30)"}")
        appendLine("- Units: ${if (profile.useMetricUnits) "Metric (kg, km, °C)" else "Imperial (lbs, miles, °F)"}")
        appendLine("- Currency: ${profile.currencySymbol}")
        appendLine()

        // Code-specific preferences (if set)
        profile.primaryLanguage?.let { lang ->
            appendLine("Code Preferences:")
            // This Code Preferences block, header included, is written only when primaryLanguage
            // is non-null, so naming convention and type-annotation settings are dropped
            // otherwise.
            appendLine("- Primary language: $lang")
            appendLine("- Naming convention: ${formatNamingConvention(profile.namingConvention)}")
            appendLine("- Include type annotations: ${profile.useTypeAnnotations}")
            appendLine()
        }

        // Custom vocabulary
        if (profile.customTerms.isNotEmpty()) {
            appendLine("Custom Vocabulary (always use these spellings):")
            // Terms are ordered by frequency, highest first, and capped at 20, so with 25 terms
            // the 5 least frequent are left out; the sort is stable, so equal frequencies keep
            // their list order.
            profile.customTerms
                .sortedByDescending { it.frequency }
                .take(20)
                .forEach { term ->
                    appendLine("- \"${term.spoken}\" → \"${term.written}\"")
                }
            appendLine()
        }

        // Frequent contacts
        if (profile.frequentContacts.isNotEmpty()) {
            appendLine("Known contacts (capitalize correctly):")
            // Contacts are not sorted; the first 30 in list order are joined on a single line with
            // ", ".
            appendLine("- ${profile.frequentContacts.take(30).joinToString(", ")}")
            appendLine()
        }

        // Industry terms
        if (profile.industryTerms.isNotEmpty()) {
            appendLine("Industry/domain terms:")
            // Industry terms use the same unsorted first-30 cap as contacts.
            appendLine("- ${profile.industryTerms.take(30).joinToString(", ")}")
            appendLine()
        }
    }

    /**
     * Fixed text for users without a profile, with no message-style or code sections; it ends with
     * append rather than appendLine, so it has no trailing newline.
     */
    private fun buildDefaultContext(): String = buildString {
        appendLine("USER PERSONALIZATION CONTEXT:")
        appendLine()
        appendLine("Writing Style:")
        appendLine("- Tone: Professional")
        appendLine("- Email greeting: \"Hi\"")
        appendLine("- Email closing: \"Best regards\"")
        appendLine()
        appendLine("Formatting Preferences:")
        appendLine("- Date format: US (January 15, 2024)")
        appendLine("- Time format: 12-hour (3:30 PM)")
        appendLine("- Units: Imperial")
        appendLine("- Currency: $")
        appendLine()
        append("(No custom vocabulary or learned patterns yet)")
    }

    /**
     * The when is exhaustive, so a new DateFormat constant will not compile until it gets a label
     * here.
     */
    private fun formatDatePreference(format: DateFormat): String = when (format) {
        DateFormat.US -> "US (January 15, 2024)"
        DateFormat.EU -> "EU (15 January 2024)"
        DateFormat.ISO -> "ISO (2024-01-15)"
    }

    private fun formatNamingConvention(convention: NamingConvention): String = when (convention) {
        NamingConvention.CAMEL_CASE -> "camelCase"
        NamingConvention.PASCAL_CASE -> "PascalCase"
        NamingConvention.SNAKE_CASE -> "snake_case"
        NamingConvention.KEBAB_CASE -> "kebab-case"
    }

    private fun formatMessageStyle(style: MessageStyle): String = when (style) {
        MessageStyle.FORMAL -> "Formal (proper capitalization, full punctuation)"
        MessageStyle.CASUAL -> "Casual (capitalization, relaxed punctuation)"
        MessageStyle.VERY_CASUAL -> "Very casual (no caps, minimal punctuation)"
    }
}
