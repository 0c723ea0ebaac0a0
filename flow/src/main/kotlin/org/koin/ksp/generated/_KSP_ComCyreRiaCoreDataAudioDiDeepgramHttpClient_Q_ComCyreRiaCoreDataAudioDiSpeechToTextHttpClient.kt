/*
 * Records an HttpClient built from an HttpClientEngine and a Json and bound only under the
 * SpeechToTextHttpClient qualifier, so any lookup of it must name that qualifier.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.deepgramHttpClient", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["engine:io.ktor.client.engine.HttpClientEngine", "json:kotlinx.serialization.json.Json"], binds = ["io.ktor.client.HttpClient"], qualifier = "com.almefen.flow.core.data.audio.di.SpeechToTextHttpClient")
class _KSP_ComCyreRiaCoreDataAudioDiDeepgramHttpClient_Q_ComCyreRiaCoreDataAudioDiSpeechToTextHttpClient()
