/*
 * Reports WorkManager-related capabilities. Two come from resolving class names, and one from
 * asking the package manager whether the androidx startup provider is declared under this app's
 * package. Each check runs on its own, so any subset may be reported, always in the same fixed
 * order.
 */
package com.unity3d.ads.core.domain.capability

import android.content.ComponentName
import android.content.Context
import quasavel.v1.InitializationRequestOuterClass.QuickCapabilities
import quasavel.v1.InitializationRequestOuterClass.QuickCapabilities.Android.Capability.*

internal class WorkManagerCapabilitiesChecker(
    private val context: Context,
    private val isClassPresent: (String) -> Boolean = ::isClassResolvable,
) : CapabilitiesChecker {

    override fun invoke(): List<QuickCapabilities.Android.Capability> = buildList {
        if (isClassPresent(WORK_MANAGER)) {
            add(CAPABILITY_WORK_MANAGER)
        }
        if (isClassPresent(WORK_DATABASE_IMPL)) {
            add(CAPABILITY_WORK_MANAGER_DATABASE_IMPL)
        }
        if (isStartupProviderRegistered()) {
            add(CAPABILITY_ANDROIDX_STARTUP_PROVIDER)
        }
    }

    // The provider counts as registered when the package manager can resolve it.
    private fun isStartupProviderRegistered(): Boolean = runCatching {
        // Any exception makes runCatching fail and gives false. This includes
        // NameNotFoundException, which is thrown when the component is not declared.
        context.packageManager.getProviderInfo(
            ComponentName(context.packageName, STARTUP_PROVIDER_CLASS),
            NO_MATCH_FLAGS,
        )
    }.isSuccess

    companion object {
        const val WORK_MANAGER = "androidx.work.WorkManager"
        const val WORK_DATABASE_IMPL = "androidx.work.impl.WorkDatabase_Impl"
        const val STARTUP_PROVIDER_CLASS = "androidx.startup.InitializationProvider"
        /**
         * Zero asks for no optional fields in the returned provider info.
         */
        private const val NO_MATCH_FLAGS = 0
    }
}
