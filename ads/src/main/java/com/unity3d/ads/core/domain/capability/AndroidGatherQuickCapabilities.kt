/*
 * Merges every checker's capabilities into one Android message, dropping duplicates; lazy
 * initialization runs the checkers once, on the first invoke, and later calls return that same
 * message.
 */
package com.unity3d.ads.core.domain.capability

import quasavel.v1.InitializationRequestOuterClass.QuickCapabilities
import quasavel.v1.QuickCapabilitiesKt

internal class AndroidGatherQuickCapabilities(
    private val checkers: List<CapabilitiesChecker>,
) : GatherQuickCapabilities {

    private val capabilities: QuickCapabilities.Android by lazy {
        QuickCapabilitiesKt.android {
            this.capabilities += checkers
                .flatMap { it() }
                .distinct()
        }
    }

    override fun invoke(): QuickCapabilities.Android = capabilities
}
