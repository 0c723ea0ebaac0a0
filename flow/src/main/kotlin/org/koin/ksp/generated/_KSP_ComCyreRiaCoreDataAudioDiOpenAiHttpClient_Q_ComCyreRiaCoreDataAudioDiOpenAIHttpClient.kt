/*
 * Declares the OpenAI-qualified HttpClient, built from an engine, Json and OpenAIConfig. Its
 * qualifier keeps it apart from the Groq client, which binds the same HttpClient type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.di.openAiHttpClient",
    moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule",
    binds = ["io.ktor.client.HttpClient"],
    dependencies = ["engine:io.ktor.client.engine.HttpClientEngine", "json:kotlinx.serialization.json.Json", "config:com.almefen.flow.core.data.audio.network.api.OpenAIConfig"],
    qualifier = "com.almefen.flow.core.data.audio.di.OpenAIHttpClient"
)
class _KSP_ComCyreRiaCoreDataAudioDiOpenAiHttpClient_Q_ComCyreRiaCoreDataAudioDiOpenAIHttpClient
