/*
 * Declares the GroqTextApi definition, which takes GroqConfig and the HttpClient carrying the
 * GroqHttpClient qualifier. The text after _Q_ in its dependency string names that qualifier.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.di.groqTextApi",
    moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule",
    binds = ["com.almefen.flow.core.data.audio.network.api.GroqTextApi"],
    dependencies = ["httpClient:io.ktor.client.HttpClient_Q_ComCyreRiaCoreDataAudioDiGroqHttpClient", "config:com.almefen.flow.core.data.audio.network.api.GroqConfig"]
)
class _KSP_ComCyreRiaCoreDataAudioDiGroqTextApi
