/*
 * Declares, as annotation metadata on an empty class, the Groq-qualified HttpClient of the audio
 * data module. It is built from an engine, a Json instance and GroqConfig.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.di.groqHttpClient",
    moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule",
    binds = ["io.ktor.client.HttpClient"],
    dependencies = ["engine:io.ktor.client.engine.HttpClientEngine", "json:kotlinx.serialization.json.Json", "config:com.almefen.flow.core.data.audio.network.api.GroqConfig"],
    qualifier = "com.almefen.flow.core.data.audio.di.GroqHttpClient"
)
class _KSP_ComCyreRiaCoreDataAudioDiGroqHttpClient_Q_ComCyreRiaCoreDataAudioDiGroqHttpClient
