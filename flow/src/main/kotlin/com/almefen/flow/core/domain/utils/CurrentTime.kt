/*
 * Wall-clock milliseconds since the epoch, used by debounceLeading and profile timestamps.
 */
package com.almefen.flow.core.domain.utils

fun currentTimeMillis(): Long = System.currentTimeMillis()
