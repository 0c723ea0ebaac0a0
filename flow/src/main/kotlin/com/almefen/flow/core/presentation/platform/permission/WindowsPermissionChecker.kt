/*
 * Reports microphone access on Windows by reading the per-user consent store value in the
 * registry. Microphone is the only permission listed.
 */
package com.almefen.flow.core.presentation.platform.permission

import com.sun.jna.platform.win32.Advapi32Util
import com.sun.jna.platform.win32.WinReg
import com.almefen.flow.core.domain.logging.Loggeable

internal class WindowsPermissionChecker : PermissionChecker, Loggeable {

    override fun permissions(): List<Permission> {
        return listOf(
            Permission.Microphone,
        )
    }

    override fun check(permission: Permission): PermissionStatus {
        // Any other permission is reported as granted without a check.
        return when (permission) {
            Permission.Microphone -> checkMicrophone()
            else -> PermissionStatus.Granted
        }
    }

    override fun markExplanationSeen(permission: Permission) {
    }

    private fun checkMicrophone(): PermissionStatus {
        return try {
            val registryPath = "Software\\Microsoft\\Windows\\CurrentVersion\\CapabilityAccessManager\\ConsentStore\\microphone"
            val value = Advapi32Util.registryGetStringValue(
                WinReg.HKEY_CURRENT_USER,
                registryPath,
                "Value"
            )

            // Only the text "Allow" counts as granted; any other text counts as denied.
            if (value == "Allow") PermissionStatus.Granted else PermissionStatus.Denied
        } catch (e: Exception) {
            warn(e) { "Error checking microphone permission" }
            debug { "Assuming it's granted and let Windows handle it" }
            PermissionStatus.Granted
        }
    }
}
