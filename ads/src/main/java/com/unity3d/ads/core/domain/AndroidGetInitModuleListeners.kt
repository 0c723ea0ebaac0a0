/*
 * Collects init module listeners found through ServiceLoader and sends two diagnostic events
 * around the search: a start event, and a completion event carrying the elapsed milliseconds and
 * the module count. Because invoke only returns the lazily built list, the discovery and both
 * events happen once per instance.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.UnityAdsInitModuleListener
import com.unity3d.ads.core.extensions.elapsedMillis
import com.unity3d.ads.core.log.Logger

import quasavel.v1.DiagnosticEventRequestOuterClass.DiagnosticEventType

import java.util.ServiceLoader

import kotlin.time.TimeSource

/**
 * Discovers every [UnityAdsInitModuleListener] via [ServiceLoader]. Discovery runs lazily on the
 * first [invoke] and the result is then cached. A single broken listener is skipped and logged
 * rather than failing the whole discovery.
 */
internal class AndroidGetInitModuleListeners(
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val logger: Logger,
    private val classLoader: ClassLoader? = AndroidGetInitModuleListeners::class.java.classLoader,
) : GetInitModuleListeners {

    /**
     * The default lazy mode is synchronized, so concurrent first calls still run discover only
     * once.
     */
    private val moduleListeners: List<UnityAdsInitModuleListener> by lazy { discover() }

    override fun invoke(): List<UnityAdsInitModuleListener> = moduleListeners

    private fun discover(): List<UnityAdsInitModuleListener> {
        val start = TimeSource.Monotonic.markNow()
        sendDiagnosticEvent(
            DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_DISCOVERY_STARTED,
        )
        val listeners = mutableListOf<UnityAdsInitModuleListener>()
        try {
            // A null classLoader makes ServiceLoader fall back to the system class loader.
            val loader = ServiceLoader.load(UnityAdsInitModuleListener::class.java, classLoader)
            val iterator = loader.iterator()
            while (iterator.hasNext()) {
                try {
                    // next() instantiates the provider and can throw. Catching per element lets
                    // the loop continue with the remaining providers.
                    listeners.add(iterator.next())
                } catch (t: Throwable) {
                    logger.error("Failed to load an init module listener", t)
                }
            }
        } catch (t: Throwable) {
            // This outer catch covers failures in load or hasNext. Listeners added before the
            // failure are kept, so two loaded listeners followed by a throwing hasNext still yield
            // a module_count of 2.
            logger.error("Init module listener discovery failed", t)
        }
        // This event is sent even when discovery failed, so a zero count can mean that nothing was
        // found or that loading broke early.
        sendDiagnosticEvent(
            DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_DISCOVERY_COMPLETED_TIME,
            start.elapsedMillis(),
            intTags = mapOf("module_count" to listeners.size),
        )
        return listeners
    }
}
