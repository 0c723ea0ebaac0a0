/*
 * CrashReportingBroker calls initialize and setUserId before either log method, and close at
 * shutdown.
 */
package com.almefen.flow.core.domain.analytics

/**
 * A crash-reporting service.
 */
interface CrashTracker {
    fun initialize()
    fun logCrash(throwable: Throwable, message: String?)
    fun logNonFatal(throwable: Throwable, message: String?)
    fun setUserId(userId: String?)
    fun close()
}
