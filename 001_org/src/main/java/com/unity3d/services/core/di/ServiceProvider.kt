package com.unity3d.services.core.di

import java.util.concurrent.ConcurrentHashMap

/**
 * The SDK's services, registered when the host starts the SDK.
 */
object ServiceProvider {
    val registry = ServiceRegistry()

    class ServiceRegistry {
        private val services = ConcurrentHashMap<ServiceKey, Lazy<Any>>()

        fun register(key: ServiceKey, factory: () -> Any) {
            services[key] = lazy(factory)
        }

        fun resolveService(key: ServiceKey): Any =
            services[key]?.value ?: throw IllegalStateException("No service registered for $key; is the SDK started?")
    }
}
