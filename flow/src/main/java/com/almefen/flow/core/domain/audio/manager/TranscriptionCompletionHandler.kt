/*
 * Handles the end of the transcription job. It logs the cause, finalizes the session's
 * transcription first, and only after that cancels the audio job if it is still active.
 */
package com.almefen.flow.core.domain.audio.manager

internal class TranscriptionCompletionHandler(
    private val manager: StreamTranscriptionManager,
    private val sessionId: String
) {

    fun onCompleted(cause: Throwable?) {
        manager.verbose { "Transcription job completed with cause: $cause" }
        manager.finalizeTranscription(sessionId = sessionId)

        if (manager.audioJob?.isActive == true) {
            manager.verbose { "Cancelling audio job after transcription completed" }
            manager.audioJob?.cancel()
        }
    }
}
