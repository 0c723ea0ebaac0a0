/*
 * Records the aiTextRepository definition of AudioDataModule, which takes a text API and a
 * kotlinx.serialization Json instance and is bound as AITextRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.aiTextRepository", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["groqTextApi:com.almefen.flow.core.data.audio.network.api.GroqTextApi", "json:kotlinx.serialization.json.Json"], binds = ["com.almefen.flow.core.domain.audio.repository.AITextRepository"])
class _KSP_ComCyreRiaCoreDataAudioDiAiTextRepository()
