/*
 * Holds the SDK's services in one process-wide registry keyed by ServiceKey; registering a key
 * again replaces its service, and resolving a key never registered throws.
 */
package com.unity3d.services.core.di

import java.util.concurrent.ConcurrentHashMap

/**
 * The SDK's services, registered when the host starts the SDK.
 */
object ServiceProvider {
    val registry = ServiceRegistry()

    class ServiceRegistry {
        private val services = ConcurrentHashMap<ServiceKey, Any>()

        fun register(key: ServiceKey, service: Any) {
            services[key] = service
        }

        fun resolveService(key: ServiceKey): Any =
            services[key] ?: throw IllegalStateException("No service registered for $key; is the SDK started?")
    }
}
