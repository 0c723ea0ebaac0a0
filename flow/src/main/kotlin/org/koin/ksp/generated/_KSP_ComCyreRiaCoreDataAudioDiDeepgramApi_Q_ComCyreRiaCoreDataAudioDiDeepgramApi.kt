/*
 * Records the speech-to-text API definition, bound as SpeechToTextApi under its own qualifier. It
 * takes the HttpClient qualified as SpeechToTextHttpClient, which the speech HTTP client
 * definition supplies, plus a Json.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.deepgramApi", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["httpClient:io.ktor.client.HttpClient_Q_ComCyreRiaCoreDataAudioDiSpeechToTextHttpClient", "json:kotlinx.serialization.json.Json"], binds = ["com.almefen.flow.core.data.audio.network.api.SpeechToTextApi"], qualifier = "com.almefen.flow.core.data.audio.di.DeepgramApi")
class _KSP_ComCyreRiaCoreDataAudioDiDeepgramApi_Q_ComCyreRiaCoreDataAudioDiDeepgramApi()
