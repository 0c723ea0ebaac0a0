package com.almefen.flow.core.domain.audio.usecase

import com.almefen.flow.core.domain.utils.AppDirectories
import com.almefen.flow.core.domain.utils.FileSystem

/**
 * Whether a recording is on this machine, so it can be played without downloading it.
 */
class CanPlayAudioUseCase(
    private val appDirectories: AppDirectories,
    private val fileSystem: FileSystem,
) {
    operator fun invoke(fileName: String): Boolean =
        fileSystem.fileExists("${appDirectories.recordingsDirectory}/$fileName")
}
