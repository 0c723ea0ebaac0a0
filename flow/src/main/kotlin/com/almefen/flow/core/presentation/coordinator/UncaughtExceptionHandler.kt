/*
 * Sends throwables that no thread catches to one handler; the desktop version does so by replacing
 * the JVM default handler.
 */
package com.almefen.flow.core.presentation.coordinator

interface UncaughtExceptionHandler {
    fun setUncaughtExceptionHandler(handler: (Throwable) -> Unit)
}

class DesktopUncaughtExceptionHandler : UncaughtExceptionHandler {
    override fun setUncaughtExceptionHandler(handler: (Throwable) -> Unit) {
        Thread.setDefaultUncaughtExceptionHandler { _, throwable -> handler(throwable) }
    }
}
