/*
 * Declares the navigation routes as serializable objects and classes, grouped into Root screens,
 * Main screens and Unknown. Route arguments are plain strings: Notes carries a NotesTab name,
 * Settings carries a category label that categoryType parses back, and Subscription carries a
 * source name and a feature label. Companion helpers build the common routes so callers need not
 * spell out these strings.
 */
package com.almefen.flow.core.presentation.navigation

import kotlinx.serialization.Serializable

/** Type-safe navigation routes; the route strings keep the nesting "Destination.Main.X". */
sealed interface Destination {
    sealed interface Root : Destination {
        @Serializable data object Splash : Root
        @Serializable data object Onboarding : Root
        @Serializable data class Login(val uri: String? = null) : Root
        @Serializable data object Referral : Root
        @Serializable data object Main : Root
    }

    sealed interface Main : Destination {
        @Serializable data object Home : Main
        @Serializable data object Dictionary : Main

        @Serializable
        // The tab travels by name: navigation has no argument type for enums off Android.
        data class Notes(val tab: String = NotesTab.QUICK.name) : Main {
            companion object {
                /**
                 * This is the same route as Notes() with its default tab.
                 */
                fun quick() = Notes(NotesTab.QUICK.name)
            }
        }

        @Serializable data class QuickNote(val noteId: String? = null) : Main
        @Serializable data class MeetingRecorder(val title: String) : Main

        @Serializable
        data class Settings(val category: String = SettingsCategory.Defaults.displayName) : Main {
            fun categoryType(): SettingsCategory = SettingsCategory.from(category)

            companion object {
                fun defaults() = Settings()
            }
        }

        @Serializable data object PlansAndBilling : Main
        @Serializable data object Referral : Main
        @Serializable data object Help : Main

        @Serializable
        data class Subscription(
            val sessionId: String? = null,
            val provider: String? = null,
            val source: String? = null,
            val feature: String? = null,
        ) : Main {
            companion object {
                /**
                 * The source is stored by enum name; for example,
                 * plans(SubscriptionSource.BillingPage) gives source "BillingPage" and feature
                 * "Plans".
                 */
                fun plans(source: SubscriptionSource) = Subscription(source = source.name, feature = "Plans")
                fun cancel(source: SubscriptionSource) = Subscription(source = source.name, feature = "Cancel")
                fun reactivate(source: SubscriptionSource) = Subscription(source = source.name, feature = "Reactivate")
            }
        }

        @Serializable data object Style : Main
        @Serializable data object MeetingNote : Main
        @Serializable data object PermissionRecovery : Main
    }

    @Serializable data object Unknown : Destination
}

/**
 * displayName is what Settings carries as its category, so changing a display name changes the
 * route string that from must match.
 */
enum class SettingsCategory(val displayName: String) {
    Defaults("Defaults"),
    Personalization("Personalization"),
    Account("Account"),
    PlansAndBilling("Plans and Billing"),
    DataAndPrivacy("Data and Privacy"),
    ReferAndEarn("Refer & Earn"),
    System("System");

    companion object {
        /**
         * Matches either the enum name or the display name, ignoring case, and falls back to
         * Defaults: "plans and billing" and "PlansAndBilling" both give PlansAndBilling, while
         * "Billing" gives Defaults.
         */
        fun from(value: String): SettingsCategory =
            entries.firstOrNull { it.name.equals(value, true) || it.displayName.equals(value, true) } ?: Defaults
    }
}

@Serializable
enum class NotesTab { QUICK, MEETING }

enum class SubscriptionSource { MainScreen, BillingPage }
