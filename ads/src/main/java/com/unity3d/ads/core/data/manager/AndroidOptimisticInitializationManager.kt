/*
 * Decides at startup whether to report initialization success early, using a key saved after the
 * last successful initialization. tryOptimisticCompletion compares the saved key with the current
 * one, removes it and launches a delayed job in optimisticScope that triggers the success listener
 * and a diagnostic event. onInitializationFinished reports the real result, and the shared
 * terminal flag lets only one of the timer or the real result claim completion. A real success
 * saves the key again, so tryOptimisticCompletion must run before onInitializationFinished in each
 * launch.
 */
package com.unity3d.ads.core.data.manager

import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.log.Logger
import com.unity3d.services.core.preferences.AndroidPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

class AndroidOptimisticInitializationManager(
    private val sessionRepository: SessionRepository,
    private val triggerInitializeListener: TriggerInitializeListener,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val optimisticScope: CoroutineScope,
    private val staticDeviceInfoDataSource: StaticDeviceInfoDataSource,
    private val logger: Logger,
    private val ioDispatcher: CoroutineDispatcher
) : OptimisticInitializationManager {

    companion object {
        private const val PREFERENCES_FILE = "unityads-optimistic-init"
        private const val KEY_LAST_SUCCESS = "last_init_success"
        private const val DIAGNOSTIC_EVENT = "native_initialize_success_optimistically"
    }

    /**
     * Set once completion has been claimed, either by the timer or by the real result;
     * sendOptimistic claims it atomically, so the listener fires at most once per attempt.
     */
    private val terminal = AtomicBoolean(false)
    @Volatile
    private var timerJob: Job? = null

    /**
     * Cancels any earlier timer and clears terminal, so each call starts a fresh attempt. Returns
     * false if the delay is zero or negative, if the key cannot be read, or if the stored key
     * differs from the current one.
     */
    override suspend fun tryOptimisticCompletion(): Boolean {
        timerJob?.cancel()
        timerJob = null
        terminal.set(false)

        val delayMs = sessionRepository.getNativeConfiguration().getOptimisticInitDelayMs()
        if (delayMs <= 0) return false

        val currentKey: String
        val storedKey: String?
        try {
            currentKey = computeKey()
            storedKey = withContext(ioDispatcher) {
                AndroidPreferences.getString(PREFERENCES_FILE, KEY_LAST_SUCCESS)
            }
        } catch (e: Exception) {
            logger.trace("Optimistic init: failed to read key: ${e.message}")
            return false
        }

        // A null stored key never equals the computed key, so a first launch is never optimistic.
        if (storedKey != currentKey) return false

        // Consume the stored key; it is written again only after a successful initialization
        try {
            withContext(ioDispatcher) {
                AndroidPreferences.removeKey(PREFERENCES_FILE, KEY_LAST_SUCCESS)
            }
        } catch (e: Exception) {
            logger.trace("Optimistic init: failed to delete key: ${e.message}")
        }

        // With a delay of 3000, the listener fires 3 seconds later unless onInitializationFinished
        // cancels the job or sets terminal first.
        timerJob = optimisticScope.launch {
            delay(delayMs.toLong())
            sendOptimistic()
        }
        logger.trace("Optimistic init: timer armed for ${delayMs}ms")
        return true
    }

    override fun onInitializationFinished(success: Boolean) {
        // Set terminal BEFORE cancelling the timer. This ensures that if the timer
        // is already mid-flight (passed delay() but about to call sendOptimistic()),
        // it will see terminal=true and skip the send.
        terminal.set(true)
        timerJob?.cancel()
        // On failure nothing is stored, so a key consumed by tryOptimisticCompletion stays
        // removed.
        if (success) {
            optimisticScope.launch {
                storeKey()
            }
        }
    }

    private fun sendOptimistic() {
        // Returns without sending if the real result already set terminal; otherwise it sets
        // terminal, so later calls skip.
        if (!terminal.compareAndSet(false, true)) return
        try {
            logger.trace("Optimistic init: timer fired, sending success callback")
            triggerInitializeListener.success()
            sendDiagnosticEvent(DIAGNOSTIC_EVENT)
        } catch (e: Throwable) {
            logger.trace("Optimistic init: failed to send success callback: ${e.message}", e)
        }
    }

    private suspend fun storeKey() {
        try {
            val key = computeKey()
            withContext(ioDispatcher) {
                AndroidPreferences.setString(PREFERENCES_FILE, KEY_LAST_SUCCESS, key)
            }
        } catch (e: Exception) {
            logger.trace("Optimistic init: failed to store key: ${e.message}")
        }
    }

    /**
     * Joins the game id (empty if null), a fixed version string and the bundle version with "|".
     * For example, game id "123" with bundle version "2.0" gives "123|4.21.0|2.0". A change to any
     * part means the stored key no longer matches.
     */
    private fun computeKey(): String {
        val gameId = sessionRepository.getGameId() ?: ""
        return listOf(
            gameId,
            "4.21.0",
            staticDeviceInfoDataSource.getBundleVersion()
        ).joinToString("|")
    }
}
