package com.almefen.flow.core.data.audio.platform

/**
 * Plays a recording: the file at [filePath], fetched first from [remotePath] in the audio bucket
 * when it is not on this machine.
 */
interface AudioPlayer {
    suspend fun play(filePath: String, remotePath: String)
    fun stop()
}
