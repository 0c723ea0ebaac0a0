package com.unity3d.ads.core.domain

import kotlinx.coroutines.CompletableDeferred

/**
 * Tells the SDK, once, that initialization succeeded; loads wait for it.
 */
class TriggerInitializeListener {
    private val initialized = CompletableDeferred<Unit>()

    fun success() {
        initialized.complete(Unit)
    }

    suspend fun awaitSuccess() = initialized.await()
}
