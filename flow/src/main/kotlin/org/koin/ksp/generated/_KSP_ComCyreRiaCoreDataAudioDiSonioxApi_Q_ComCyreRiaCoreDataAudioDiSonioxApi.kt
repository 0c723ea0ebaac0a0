/*
 * Declares the SonioxApi-qualified SpeechToTextApi, built from Json and the HttpClient marked with
 * the SpeechToTextHttpClient qualifier. speechToTextRepository asks for it by this same qualifier.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.di.sonioxApi",
    moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule",
    binds = ["com.almefen.flow.core.data.audio.network.api.SpeechToTextApi"],
    dependencies = ["httpClient:io.ktor.client.HttpClient_Q_ComCyreRiaCoreDataAudioDiSpeechToTextHttpClient", "json:kotlinx.serialization.json.Json"],
    qualifier = "com.almefen.flow.core.data.audio.di.SonioxApi"
)
class _KSP_ComCyreRiaCoreDataAudioDiSonioxApi_Q_ComCyreRiaCoreDataAudioDiSonioxApi
