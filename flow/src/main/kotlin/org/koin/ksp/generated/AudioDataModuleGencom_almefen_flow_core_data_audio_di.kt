/*
 * Registers the audio data layer's definitions in one Koin module: HTTP clients and speech-to-text
 * APIs under type qualifiers, network APIs and repositories built from AudioDataModule's provider
 * functions, and the two configs. The property is a getter, so each read builds a fresh Module
 * with its own AudioDataModule instance. A single definition gives one instance per Koin
 * application, while a factory definition gives a new instance on every get.
 */
package org.koin.ksp.generated

import com.almefen.flow.core.data.audio.di.AudioDataModule
import com.almefen.flow.core.data.audio.di.DeepgramApi
import com.almefen.flow.core.data.audio.di.GroqHttpClient
import com.almefen.flow.core.data.audio.di.OpenAIHttpClient
import com.almefen.flow.core.data.audio.di.SonioxApi
import com.almefen.flow.core.data.audio.di.SpeechToTextHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds

/**
 * Written by hand in the form Koin's annotation processor gives (no KSP under Maven): one
 * definition per provider function of AudioDataModule, qualifiers as type qualifiers.
 */
public val com_almefen_flow_core_data_audio_di_AudioDataModule : Module get() = org.koin.dsl.module {
	val moduleInstance = AudioDataModule()
	// The Deepgram and Soniox APIs below both take this one client, so they must reach it with a
	// qualified get; an unqualified get would not match it.
	single(qualifier = named<SpeechToTextHttpClient>()) { moduleInstance.deepgramHttpClient(get(),get()) }
	single(qualifier = named<OpenAIHttpClient>()) { moduleInstance.openAiHttpClient(get(),get(),get()) }
	single(qualifier = named<GroqHttpClient>()) { moduleInstance.groqHttpClient(get(),get(),get()) }
	factory { moduleInstance.groqTextApi(get(qualifier = named<GroqHttpClient>()),get()) }
	factory { moduleInstance.promptsTemplatesApi(get()) }
	factory { moduleInstance.transcriptionSessionsApi(get()) }
	factory { moduleInstance.transcriptionStatsApi(get()) }
	single(qualifier = named<DeepgramApi>()) { moduleInstance.deepgramApi(get(qualifier = named<SpeechToTextHttpClient>()),get()) }
	single(qualifier = named<SonioxApi>()) { moduleInstance.sonioxApi(get(qualifier = named<SpeechToTextHttpClient>()),get()) }
	factory { moduleInstance.aiTextRepository(get(),get()) }
	factory { moduleInstance.audioFilesRepository(get(),get(),get(),get()) }
	factory { moduleInstance.audioPlayerRepository(get(),get()) }
	factory { moduleInstance.microphoneRepository(get()) }
	// Also bound to Synchronizable, so getAll<Synchronizable>() picks up this repository next to
	// the data module's other Synchronizable bindings.
	factory { moduleInstance.promptsTemplatesRepository(get(),get()) }.binds(arrayOf(com.almefen.flow.core.domain.audio.repository.PromptTemplatesRepository::class, com.almefen.flow.core.domain.sync.Synchronizable::class))
	// A single, unlike the repositories around it, so every consumer shares one instance.
	single { moduleInstance.transcriptionSessionsRepository(get(),get(),get(),get()) }
	factory { moduleInstance.transcriptionStatsRepository(get(),get()) }
	// Takes both speech APIs by their qualifiers, because the two definitions resolve to the same
	// type and could not be told apart otherwise.
	factory { moduleInstance.speechToTextRepository(get(qualifier = named<DeepgramApi>()),get(qualifier = named<SonioxApi>()),get()) }
	factory { moduleInstance.wordUsageApi(get()) }
	factory { moduleInstance.wordUsageRepository(get(),get()) }
	single { moduleInstance.openAiConfig() }
	single { moduleInstance.groqConfig() }
}
public val AudioDataModule.module : Module get() = com_almefen_flow_core_data_audio_di_AudioDataModule
