/*
 * Delivers transcribed text to the focused input by pasting it through ActiveInputHandler.
 */
package com.almefen.flow.core.presentation.platform.input

import org.koin.core.annotation.Factory

/**
 * Koin builds a new instance for each injection and exposes it as TranscriptionTextOutput.
 */
@Factory(binds = [TranscriptionTextOutput::class])
class ActiveInputTranscriptionTextOutput(
    private val activeInputHandler: ActiveInputHandler
): TranscriptionTextOutput {
    override suspend fun insert(text: String) {
        activeInputHandler.paste(text)
    }
}
