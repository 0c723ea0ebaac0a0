/*
 * Records a config definition of AudioDataModule that has no dependencies and is bound under its
 * own config type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.groqConfig", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", binds = ["com.almefen.flow.core.data.audio.network.api.GroqConfig"])
class _KSP_ComCyreRiaCoreDataAudioDiGroqConfig()
