/*
 * Models permissions by importance, and how their status is read and requested.
 * PermissionOrchestrator joins a PermissionChecker, which lists and checks permissions, with a
 * PermissionRequester, which asks for them or opens settings. On a desktop the checker hands off
 * to a Windows checker only on Windows; elsewhere it reports just the microphone, as granted. The
 * desktop requester only opens the OS settings page, so an up-to-date status has to come from a
 * later check.
 */
package com.almefen.flow.core.presentation.platform.permission

import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.platform.PlatformProvider
import com.almefen.flow.core.domain.platform.PlatformType
import org.koin.core.annotation.Factory

enum class PermissionType { Required, Recommended, Optional }

/**
 * requiresManualConfirmationAfterSettings is true for KeyboardExtension, Accessibility,
 * DisplayOverOtherApps and Autostart, and false for Microphone and Notifications.
 */
sealed class Permission(
    val type: PermissionType,
    val requiresManualConfirmationAfterSettings: Boolean = false,
) {
    data object Microphone : Permission(PermissionType.Required)
    data object KeyboardExtension : Permission(PermissionType.Required, requiresManualConfirmationAfterSettings = true)
    data class Accessibility(val guideVariant: String = "google") :
        Permission(PermissionType.Recommended, requiresManualConfirmationAfterSettings = true)
    data object DisplayOverOtherApps : Permission(PermissionType.Recommended, requiresManualConfirmationAfterSettings = true)
    data object Notifications : Permission(PermissionType.Optional)
    data object Autostart : Permission(PermissionType.Optional, requiresManualConfirmationAfterSettings = true)
}

sealed interface PermissionStatus {
    data object Granted : PermissionStatus
    data object Denied : PermissionStatus
    data object PermanentlyDenied : PermissionStatus
}

interface PermissionChecker {
    fun permissions(): List<Permission>

    fun check(permission: Permission): PermissionStatus

    fun markExplanationSeen(permission: Permission)
}

interface PermissionRequester {
    suspend fun request(permission: Permission): PermissionStatus

    fun openSettings(permission: Permission)
}

/** Asks the platform checker, and the requester where the user has to act. */
@Factory
class PermissionOrchestrator(
    private val checker: PermissionChecker,
    private val requester: PermissionRequester,
) {
    fun check(permission: Permission): PermissionStatus = checker.check(permission)

    /**
     * Denied and PermanentlyDenied both count as missing. Each listed permission is checked once,
     * in the checker's order.
     */
    fun missingPermissions(): List<Permission> =
        checker.permissions().filter { checker.check(it) != PermissionStatus.Granted }

    /**
     * The explanation is marked seen before the request starts, so it is recorded even if the
     * request fails.
     */
    suspend fun request(permission: Permission): PermissionStatus {
        checker.markExplanationSeen(permission)
        return requester.request(permission)
    }

    fun openSettings(permission: Permission) = requester.openSettings(permission)
}

/**
 * Windows reads the microphone consent from the registry; the JNA classes behind it are loaded
 * only there, since their link errors are not Exceptions and would escape its catch. Linux and
 * macOS desktops grant capture to every process the user starts.
 */
class DesktopPermissionChecker(
    private val platformProvider: PlatformProvider,
    private val coroutineContextProvider: CoroutineContextProvider,
) : PermissionChecker {
    /**
     * Built on first use and then kept. It is null on every other platform, which makes each
     * method below take its fallback.
     */
    private val windowsChecker: PermissionChecker? by lazy {
        if (platformProvider.platformType == PlatformType.Windows) WindowsPermissionChecker() else null
    }

    override fun permissions(): List<Permission> = windowsChecker?.permissions() ?: listOf(Permission.Microphone)

    /**
     * Off Windows every permission reads as Granted, so missingPermissions returns an empty list
     * there.
     */
    override fun check(permission: Permission): PermissionStatus =
        windowsChecker?.check(permission) ?: PermissionStatus.Granted

    override fun markExplanationSeen(permission: Permission) {
        windowsChecker?.markExplanationSeen(permission)
    }
}

/** Opens the OS privacy settings page; a desktop has no in-app permission prompt. */
class DesktopPermissionRequester(
    private val platformProvider: PlatformProvider,
    private val coroutineContextProvider: CoroutineContextProvider,
) : PermissionRequester {
    /**
     * Always returns Denied right after opening the settings page, whatever the user then does.
     */
    override suspend fun request(permission: Permission): PermissionStatus {
        openSettings(permission)
        return PermissionStatus.Denied
    }

    override fun openSettings(permission: Permission) {
        val command = when (platformProvider.platformType) {
            PlatformType.Windows -> arrayOf("cmd", "/c", "start", "ms-settings:privacy-microphone")
            PlatformType.MacOS -> arrayOf("open", "x-apple.systempreferences:com.apple.preference.security?Privacy_Microphone")
            else -> return
        }
        // A failure to start the command is swallowed, and the started process is not waited for.
        runCatching { ProcessBuilder(*command).start() }
    }
}
