/*
 * Registers AudioDataModule under id dvq2bd, the prefix of its definitions' moduleTagId values.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(value = "com.almefen.flow.core.data.audio.di.AudioDataModule", id = "dvq2bd")
class _KSP_ComCyreRiaCoreDataAudioDiAudioDataModule()
