/*
 * Declares SpeechToTextRepository, which takes two SpeechToTextApi instances, told apart only by
 * their DeepgramApi and SonioxApi qualifiers, plus a ResolveProviderUseCase. Each dependency
 * string joins type and qualifier with _Q_.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.di.speechToTextRepository",
    moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule",
    binds = ["com.almefen.flow.core.domain.audio.repository.SpeechToTextRepository"],
    dependencies = ["deepgramApi:com.almefen.flow.core.data.audio.network.api.SpeechToTextApi_Q_ComCyreRiaCoreDataAudioDiDeepgramApi", "sonioxApi:com.almefen.flow.core.data.audio.network.api.SpeechToTextApi_Q_ComCyreRiaCoreDataAudioDiSonioxApi", "resolveProviderUseCase:com.almefen.flow.core.domain.sttprovider.usecase.ResolveProviderUseCase"]
)
class _KSP_ComCyreRiaCoreDataAudioDiSpeechToTextRepository
