package com.unity3d.ads.core.domain

import com.unity3d.ads.core.log.Logger

/**
 * Runs an app callback so that what it throws is logged and stays out of the SDK's coroutines.
 */
class SafeCallbackInvoke(private val logger: Logger) {
    operator fun invoke(block: () -> Unit) {
        try {
            block()
        } catch (t: Throwable) {
            logger.error("Exception thrown by an app callback", t)
        }
    }
}
