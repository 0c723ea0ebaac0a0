package com.almefen.flow.core.domain.audio.player

/**
 * The short sounds that mark the start and the end of a recording.
 */
interface RecordingSoundPlayer {
    fun playStartSound()
    fun playStopSound()
}
