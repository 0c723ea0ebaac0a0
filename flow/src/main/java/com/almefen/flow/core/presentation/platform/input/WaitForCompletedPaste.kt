/*
 * Waits for the process to exit and returns its exit code.
 */
package com.almefen.flow.core.presentation.platform.input

private suspend fun waitForCompletedPaste(process: Process): Int = process.waitFor()
