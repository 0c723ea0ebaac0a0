/*
 * Finds a recording's local file inside the recordings directory and its remote path under the
 * user, then hands both to the audio player.
 */
package com.almefen.flow.core.data.audio.repository

import com.almefen.flow.core.data.audio.platform.AudioPlayer
import com.almefen.flow.core.data.utils.runSafely
import com.almefen.flow.core.domain.audio.AudioStoragePaths
import com.almefen.flow.core.domain.audio.repository.AudioPlayerRepository
import com.almefen.flow.core.domain.utils.AppDirectories
import com.almefen.flow.core.domain.values.Result
import java.io.File

/**
 * Plays a recording from the recordings folder, where the recorder left it or the player fetches it.
 */
class DefaultAudioPlayerRepository(
    private val audioPlayer: AudioPlayer,
    private val appDirectories: AppDirectories,
) : AudioPlayerRepository {
    /**
     * The play call runs inside runSafely, and the outcome of runSafely is the returned Result.
     */
    override suspend fun play(userId: String, fileName: String): Result<Unit> = runSafely {
        audioPlayer.play(File(appDirectories.recordingsDirectory, fileName).path, AudioStoragePaths.recording(userId, fileName))
    }

    override fun stop() = audioPlayer.stop()
}
