package com.unity3d.ads.core.data.manager

/**
 * Manages optimistic initialization completion.
 *
 * When the stored gameId+sdkVersion+bundleVersion key matches the current one,
 * a timer sends the initialization success callback after the configured delay.
 * If the real initialization result arrives first, the timer is disarmed and
 * the optimistic callback is not sent.
 */
interface OptimisticInitializationManager {

    /**
     * Reads the stored key, compares it to the current key. If matching and enabled,
     * deletes the key, starts the timer that sends the success callback after the configured
     * delay, and returns true.
     *
     * @return true if the timer was started (optimistic completion is pending),
     *         false otherwise.
     */
    suspend fun tryOptimisticCompletion(): Boolean

    /**
     * Call when the real initialization has finished.
     *
     * Disarms the timer. If the result was success, stores the current key.
     * If the result was failure, nothing is stored (the next launch won't be optimistic).
     *
     * @param success Whether initialization succeeded.
     */
    fun onInitializationFinished(success: Boolean)
}
