/*
 * Collapses the current navigation destination into one of the main top-level destinations by
 * matching substrings of its route string, falling back to Home.
 */
package com.almefen.flow.core.presentation.navigation

import androidx.navigation.NavDestination

fun NavDestination?.toMainNavigationDestination(): Destination {
        // A null destination, or one without a route, maps to Home.
        val route = this?.route ?: return Destination.Main.Home

        return when {
            route.contains("Destination.Main.Home") -> Destination.Main.Home
            // Every note-related route resolves to the quick Notes destination.
            route.contains("Destination.Main.Notes") ||
                route.contains("Destination.Main.QuickNote") ||
                route.contains("Destination.Main.MeetingRecorder") ||
                route.contains("Destination.Main.MeetingNote") -> Destination.Main.Notes.quick()
            route.contains("Destination.Main.Style") -> Destination.Main.Style
            route.contains("Destination.Main.Settings") ||
                route.contains("Destination.Main.PlansAndBilling") -> Destination.Main.Settings.defaults()
            else -> Destination.Main.Home
        }
    }
