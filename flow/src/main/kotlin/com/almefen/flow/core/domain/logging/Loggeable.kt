package com.almefen.flow.core.domain.logging

/**
 * Logging for any class that implements it; each line is tagged with the class name and written
 * to standard error. The message lambdas run only when a line is written.
 */
interface Loggeable {
    fun verbose(throwable: Throwable? = null, message: () -> String) = log("V", throwable, message)
    fun debug(throwable: Throwable? = null, message: () -> String) = log("D", throwable, message)
    fun info(throwable: Throwable? = null, message: () -> String) = log("I", throwable, message)
    fun warn(throwable: Throwable? = null, message: () -> String) = log("W", throwable, message)
    fun error(throwable: Throwable? = null, message: () -> String) = log("E", throwable, message)

    private fun log(level: String, throwable: Throwable?, message: () -> String) {
        System.err.println("$level/${this::class.simpleName}: ${message()}")
        throwable?.printStackTrace()
    }
}
