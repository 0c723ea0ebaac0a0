/*
 * Sets up the app's colours and type. AppTheme wraps content in MaterialTheme with a light or dark
 * ColorScheme and provides two composition locals beside it: the extended colours and the dark
 * flag. The AppTheme object then reads all three back inside composition, so components call
 * AppTheme.colorScheme rather than MaterialTheme directly. Everything is chosen from isDarkTheme
 * alone; nothing here follows the system setting.
 */
package com.almefen.flow.ui.foundation.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Brand colours that Material's ColorScheme has no slot for: the two gradient ends, the
 * success and error gradients, and the chat bubbles.
 */
@Immutable
data class ExtendedColorScheme(
    val primaryVariant: Color,
    val secondaryVariant: Color,
    val success: Color,
    val successVariant: Color,
    val error: Color,
    val errorVariant: Color,
    val chatBubbleBg: Color,
    val chatBubbleText: Color,
)

private val LightExtendedColors = ExtendedColorScheme(
    primaryVariant = Color(0xFF6D28D9),
    secondaryVariant = Color(0xFF2563EB),
    success = Color(0xFF15803D),
    successVariant = Color(0xFF0F766E),
    error = Color(0xFFC62828),
    errorVariant = Color(0xFFB4235A),
    chatBubbleBg = Color(0xFFEDEBF5),
    chatBubbleText = Color(0xFF1C1B22),
)

/**
 * The dark set copies the light one and replaces only the two chat bubble colours, so the
 * gradient, success and error colours are the same in both themes.
 */
private val DarkExtendedColors = LightExtendedColors.copy(
    chatBubbleBg = Color(0xFF2C2A35),
    chatBubbleText = Color(0xFFE9E7F0),
)

/**
 * Slots not named here, such as secondary and tertiary, keep the defaults of lightColorScheme;
 * DarkColors below relies on darkColorScheme in the same way.
 */
private val LightColors = lightColorScheme(
    primary = Color(0xFF6D28D9),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFE9DDFF),
    onPrimaryContainer = Color(0xFF23005C),
    secondaryContainer = Color(0xFFDCE6FF),
    onSecondaryContainer = Color(0xFF0A1F4D),
    background = Color(0xFFFBFAFE),
    onBackground = Color(0xFF1C1B22),
    surface = Color.White,
    onSurface = Color(0xFF1C1B22),
    surfaceVariant = Color(0xFFE6E1EC),
    onSurfaceVariant = Color(0xFF48454F),
    surfaceContainerLow = Color(0xFFF5F3F9),
    outline = Color(0xFF79757F),
    error = Color(0xFFC62828),
)

private val DarkColors = darkColorScheme(
    primary = Color(0xFFC4A8FF),
    onPrimary = Color(0xFF2E0A6E),
    primaryContainer = Color(0xFF4B1FA3),
    onPrimaryContainer = Color(0xFFE9DDFF),
    secondaryContainer = Color(0xFF1F3A78),
    onSecondaryContainer = Color(0xFFDCE6FF),
    background = Color(0xFF131218),
    onBackground = Color(0xFFE9E7F0),
    surface = Color(0xFF1C1B22),
    onSurface = Color(0xFFE9E7F0),
    surfaceVariant = Color(0xFF48454F),
    onSurfaceVariant = Color(0xFFCAC4D0),
    surfaceContainerLow = Color(0xFF211F27),
    outline = Color(0xFF938F99),
    error = Color(0xFFFF8A80),
)

/**
 * With this default, reading the local outside AppTheme yields the light set instead of failing.
 * Because the local is static, a change of the provided value recomposes everything under the
 * provider rather than only its readers. That cost is accepted since the value changes only with
 * the theme.
 */
val LocalExtendedColorScheme = staticCompositionLocalOf { LightExtendedColors }

/** True inside a dark AppTheme, for art that comes in a dark and a light version. */
val LocalDarkTheme = staticCompositionLocalOf { false }

/** The app's Material 3 theme, light or dark, with the extended colours beside it. */
@Composable
fun AppTheme(isDarkTheme: Boolean, content: @Composable () -> Unit) {
    // Both locals are provided outside MaterialTheme, so content inside it sees all three values.
    CompositionLocalProvider(
        LocalDarkTheme provides isDarkTheme,
        LocalExtendedColorScheme provides if (isDarkTheme) DarkExtendedColors else LightExtendedColors,
    ) {
        MaterialTheme(colorScheme = if (isDarkTheme) DarkColors else LightColors, content = content)
    }
}

/** Reads of the current theme, in the form `AppTheme.colorScheme.primary`. */
object AppTheme {
    /**
     * ReadOnlyComposable fits because each getter only reads a composition local and emits
     * nothing.
     */
    val colorScheme: ColorScheme
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme

    val typography: Typography
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography

    val extendedColorScheme: ExtendedColorScheme
        @Composable @ReadOnlyComposable get() = LocalExtendedColorScheme.current
}
