/*
 * Closed sets of choices for the dictation profile's message style, writing tone, date and time
 * format, and naming convention.
 */
package com.almefen.flow.core.domain.personalization.entities

enum class MessageStyle { FORMAL, CASUAL, VERY_CASUAL }

enum class WritingTone { PROFESSIONAL, FRIENDLY, CASUAL }

enum class DateFormat { US, EU, ISO }

enum class TimeFormat { TWELVE_HOUR, TWENTY_FOUR_HOUR }

enum class NamingConvention { CAMEL_CASE, PASCAL_CASE, SNAKE_CASE, KEBAB_CASE }
