/*
 * Declares the OpenAIConfig definition of the audio data module; it lists no dependencies, so
 * nothing else must be resolved before it.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.di.openAiConfig",
    moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule",
    binds = ["com.almefen.flow.core.data.audio.network.api.OpenAIConfig"]
)
class _KSP_ComCyreRiaCoreDataAudioDiOpenAiConfig
