/*
 * Audio failures. Only PlayingError carries a throwable, so its message comes from that exception
 * before any default.
 */
package com.almefen.flow.core.domain.values

sealed interface AudioError : AppError {
    data object FilePathNotFound : AudioError
    data object RecordingNotStarted : AudioError
    data object ProcessingError : AudioError
    data object MicrophoneNotFound : AudioError
    data class PlayingError(override val throwable: Throwable) : AudioError
}
