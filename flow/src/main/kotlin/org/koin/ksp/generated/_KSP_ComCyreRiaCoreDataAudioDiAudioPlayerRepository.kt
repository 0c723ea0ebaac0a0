/*
 * Records audioPlayerRepository, which draws its AudioPlayer and AppDirectories from the desktop
 * player and directories definitions of the h5gel6 module and is bound as AudioPlayerRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.audioPlayerRepository", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["audioPlayer:com.almefen.flow.core.data.audio.platform.AudioPlayer", "appDirectories:com.almefen.flow.core.domain.utils.AppDirectories"], binds = ["com.almefen.flow.core.domain.audio.repository.AudioPlayerRepository"])
class _KSP_ComCyreRiaCoreDataAudioDiAudioPlayerRepository()
