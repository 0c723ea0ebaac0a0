/*
 * Koin module that wires the audio data layer: it builds three Ktor HTTP clients told apart by
 * qualifier annotations, wraps those clients and the Supabase client in API objects, and passes
 * the APIs together with Room-style DAOs into repository implementations bound to domain
 * interfaces. The OpenAI and Groq clients take their key and base URL from the config singletons
 * built from BuildConfig at the end of the class. The Deepgram and Soniox APIs share one client,
 * and the speech-to-text repository receives both APIs as strategies keyed by provider. @Single
 * yields one instance per Koin container, while @Factory builds a new instance on every lookup.
 */
package com.almefen.flow.core.data.audio.di

import com.almefen.flow.core.data.BuildConfig
import com.almefen.flow.core.data.audio.network.api.DeepgramSpeechToTextApi
import com.almefen.flow.core.data.audio.network.api.DefaultGroqTextApi
import com.almefen.flow.core.data.audio.network.api.DefaultWordUsageApi
import com.almefen.flow.core.data.audio.network.api.GroqConfig
import com.almefen.flow.core.data.audio.network.api.GroqTextApi
import com.almefen.flow.core.data.audio.network.api.OpenAIConfig
import com.almefen.flow.core.data.audio.network.api.PromptTemplatesApi
import com.almefen.flow.core.data.audio.network.api.SonioxSpeechToTextApi
import com.almefen.flow.core.data.audio.network.api.SpeechToTextApi
import com.almefen.flow.core.data.audio.network.api.SupabasePromptTemplatesApi
import com.almefen.flow.core.data.audio.network.api.SupabaseTranscriptionSessionsApi
import com.almefen.flow.core.data.audio.network.api.SupabaseTranscriptionStatsApi
import com.almefen.flow.core.data.audio.network.api.TranscriptionSessionsApi
import com.almefen.flow.core.data.audio.network.api.TranscriptionStatsApi
import com.almefen.flow.core.data.audio.network.api.WordUsageApi
import com.almefen.flow.core.data.audio.platform.AudioPlayer
import com.almefen.flow.core.data.audio.platform.MicrophoneDetector
import com.almefen.flow.core.data.audio.repository.DefaultAITextRepository
import com.almefen.flow.core.data.audio.repository.DefaultAudioFilesRepository
import com.almefen.flow.core.data.audio.repository.DefaultAudioPlayerRepository
import com.almefen.flow.core.data.audio.repository.DefaultMicrophoneRepository
import com.almefen.flow.core.data.audio.repository.DefaultPromptTemplatesRepository
import com.almefen.flow.core.data.audio.repository.DefaultSpeechToTextRepository
import com.almefen.flow.core.data.audio.repository.DefaultTranscriptionSessionsRepository
import com.almefen.flow.core.data.audio.repository.DefaultTranscriptionStatsRepository
import com.almefen.flow.core.data.audio.repository.DefaultWordUsageRepository
import com.almefen.flow.core.data.audio.storage.AudioCloudStorage
import com.almefen.flow.core.data.audio.strategy.DeepgramSpeechToTextStrategy
import com.almefen.flow.core.data.audio.strategy.SonioxSpeechToTextStrategy
import com.almefen.flow.core.data.database.dao.PromptTemplateDao
import com.almefen.flow.core.data.database.dao.TranscriptionSessionDao
import com.almefen.flow.core.data.database.dao.TranscriptionStatsDao
import com.almefen.flow.core.data.database.dao.UserUsageDao
import com.almefen.flow.core.domain.audio.enums.SpeechToTextProvider
import com.almefen.flow.core.domain.audio.repository.AITextRepository
import com.almefen.flow.core.domain.audio.repository.AudioFilesRepository
import com.almefen.flow.core.domain.audio.repository.AudioPlayerRepository
import com.almefen.flow.core.domain.audio.repository.MicrophoneRepository
import com.almefen.flow.core.domain.audio.repository.PromptTemplatesRepository
import com.almefen.flow.core.domain.audio.repository.SpeechToTextRepository
import com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository
import com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository
import com.almefen.flow.core.domain.audio.repository.WordUsageRepository
import com.almefen.flow.core.domain.auth.events.AuthEventHandler
import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.sttprovider.usecase.ResolveProviderUseCase
import com.almefen.flow.core.domain.sync.Synchronizable
import com.almefen.flow.core.domain.utils.AppDirectories
import com.almefen.flow.core.domain.utils.FileSystem

import io.github.jan.supabase.SupabaseClient
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json

import org.koin.core.annotation.Factory
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

/**
 * The Koin annotation processor turns each annotated function below into a definition, and
 * parameters are resolved from the container by type plus any qualifier annotation.
 */
@Module
class AudioDataModule {
    @Single
    @SpeechToTextHttpClient
    fun deepgramHttpClient(
        engine: HttpClientEngine,
        json: Json
    ): HttpClient {
        // Each client is built on whichever HttpClientEngine the container provides, and then the
        // plugins are layered on top of it.
        return HttpClient(engine) {
            install(Logging) {
                logger = Logger.DEFAULT
                // ALL logs the request line, headers and bodies of every call and response.
                level = LogLevel.ALL
            }

            // Bodies are encoded and decoded with the injected Json instance, so its settings (for
            // example, handling of unknown keys) apply to every API that uses this client.
            install(ContentNegotiation) {
                json(json)
            }

            install(WebSockets) {
                // A ping frame goes out every 15,000 ms on each open WebSocket session, so an idle
                // streaming connection still carries traffic about every 15 seconds.
                pingIntervalMillis = 15_000
            }
        }
    }

    /**
     * OpenAIConfig is a singleton, so the key and base URL are read once and fixed for the life of
     * this client.
     */
    @Single
    @OpenAIHttpClient
    fun openAiHttpClient(
        engine: HttpClientEngine,
        json: Json,
        config: OpenAIConfig
    ): HttpClient {
        return HttpClient(engine) {
            install(Logging) {
                logger = Logger.DEFAULT
                level = LogLevel.ALL
                // Keep the API key out of the logs
                sanitizeHeader { name -> name == HttpHeaders.Authorization }
            }
            // DefaultRequest merges these values into every request made with the client. A
            // relative path in a call is resolved against config.baseUrl, so calling code can pass
            // only the endpoint path.
            install(DefaultRequest) {
                header(
                    HttpHeaders.Authorization,
                    "Bearer ${config.apiKey}"
                )
                // The JSON content type is applied to every request, including requests that carry
                // no body.
                contentType(ContentType.Application.Json)
                url(config.baseUrl)
            }
            install(ContentNegotiation) {
                json(json)
            }

        }
    }

    @Single
    @GroqHttpClient
    fun groqHttpClient(
        engine: HttpClientEngine,
        json: Json,
        config: GroqConfig
    ): HttpClient {
        return HttpClient(engine) {
            install(Logging) {
                logger = Logger.DEFAULT
                level = LogLevel.ALL
                // Keep the API key out of the logs
                sanitizeHeader { name -> name == HttpHeaders.Authorization }
            }
            install(DefaultRequest) {
                header(
                    HttpHeaders.Authorization,
                    "Bearer ${config.apiKey}"
                )
                contentType(ContentType.Application.Json)
                url(config.baseUrl)
            }
            install(ContentNegotiation) {
                json(json)
            }
        }
    }

    /**
     * Each lookup builds a new DefaultGroqTextApi, but all of them share the singleton Groq client
     * and GroqConfig.
     */
    @Factory
    fun groqTextApi(
        @GroqHttpClient httpClient: HttpClient,
        config: GroqConfig
    ): GroqTextApi = DefaultGroqTextApi(
        httpClient = httpClient,
        config = config
    )

    /**
     * This and the next two APIs only wrap the shared SupabaseClient, and a new wrapper is created
     * on each lookup.
     */
    @Factory
    fun promptsTemplatesApi(
        supabaseClient: SupabaseClient,
    ): PromptTemplatesApi = SupabasePromptTemplatesApi(
        supabaseClient = supabaseClient
    )

    @Factory
    fun transcriptionSessionsApi(
        supabaseClient: SupabaseClient,
    ): TranscriptionSessionsApi = SupabaseTranscriptionSessionsApi(
        supabaseClient = supabaseClient
    )

    @Factory
    fun transcriptionStatsApi(
        supabaseClient: SupabaseClient,
    ): TranscriptionStatsApi = SupabaseTranscriptionStatsApi(
        supabaseClient = supabaseClient
    )

    @Single
    @DeepgramApi
    fun deepgramApi(
        @SpeechToTextHttpClient httpClient: HttpClient,
        json: Json
    ): SpeechToTextApi = DeepgramSpeechToTextApi(httpClient, json)

    @Single
    @SonioxApi
    fun sonioxApi(
        @SpeechToTextHttpClient httpClient: HttpClient,
        json: Json
    ): SpeechToTextApi = SonioxSpeechToTextApi(
        httpClient = httpClient,
        json = json
    )

    /**
     * AI text goes through the Groq API here, not through the OpenAI client.
     */
    @Factory
    fun aiTextRepository(
        groqTextApi: GroqTextApi,
        json: Json
    ): AITextRepository = DefaultAITextRepository(groqTextApi, json)

    /**
     * All collaborators are passed by name, so reordering the constructor parameters cannot
     * silently swap two of them.
     */
    @Factory
    fun audioFilesRepository(
        supabaseClient: SupabaseClient,
        fileSystem: FileSystem,
        audioCloudStorage: AudioCloudStorage,
        coroutineContextProvider: CoroutineContextProvider
    ): AudioFilesRepository = DefaultAudioFilesRepository(
        supabaseClient = supabaseClient,
        fileSystem = fileSystem,
        audioCloudStorage = audioCloudStorage,
        coroutineContextProvider = coroutineContextProvider
    )

    @Factory
    fun audioPlayerRepository(
        audioPlayer: AudioPlayer,
        appDirectories: AppDirectories
    ): AudioPlayerRepository = DefaultAudioPlayerRepository(
        audioPlayer = audioPlayer,
        appDirectories = appDirectories
    )

    @Factory
    fun microphoneRepository(
        microphoneDetector: MicrophoneDetector
    ): MicrophoneRepository = DefaultMicrophoneRepository(
        microphoneDetector = microphoneDetector
    )

    /**
     * Binding to Synchronizable as well means a lookup for Synchronizable also returns this
     * repository. Because it is a factory, each lookup gets a new instance over the same API and
     * DAO.
     */
    @Factory(binds = [PromptTemplatesRepository::class, Synchronizable::class])
    fun promptsTemplatesRepository(
        promptTemplatesApi: PromptTemplatesApi,
        promptTemplatesDao: PromptTemplateDao
    ): PromptTemplatesRepository = DefaultPromptTemplatesRepository(
        promptTemplatesApi = promptTemplatesApi,
        promptTemplatesDao = promptTemplatesDao
    )

    @Single
    fun transcriptionSessionsRepository(
        transcriptionSessionsApi: TranscriptionSessionsApi,
        transcriptionSessionDao: TranscriptionSessionDao,
        authEventHandler: AuthEventHandler,
        coroutineContextProvider: CoroutineContextProvider
    ): TranscriptionSessionsRepository = DefaultTranscriptionSessionsRepository(
        transcriptionSessionsApi = transcriptionSessionsApi,
        transcriptionSessionDao = transcriptionSessionDao,
        authEventHandler = authEventHandler,
        coroutineContextProvider = coroutineContextProvider
    )

    /**
     * The constructor parameters are named api and dao, unlike the longer names used by the other
     * repositories.
     */
    @Factory
    fun transcriptionStatsRepository(
        transcriptionStatsApi: TranscriptionStatsApi,
        transcriptionStatsDao: TranscriptionStatsDao
    ): TranscriptionStatsRepository = DefaultTranscriptionStatsRepository(
        api = transcriptionStatsApi,
        dao = transcriptionStatsDao
    )

    /**
     * A new map and new strategy objects are built on each lookup, but each strategy wraps a
     * singleton API. Only the DEEPGRAM and SONIOX keys are present, and ResolveProviderUseCase is
     * handed over so the repository can choose among them.
     */
    @Factory
    fun speechToTextRepository(
        @DeepgramApi deepgramApi: SpeechToTextApi,
        @SonioxApi sonioxApi: SpeechToTextApi,
        resolveProviderUseCase: ResolveProviderUseCase
    ): SpeechToTextRepository = DefaultSpeechToTextRepository(
        strategies = mapOf(
            SpeechToTextProvider.DEEPGRAM to DeepgramSpeechToTextStrategy(deepgramApi),
            SpeechToTextProvider.SONIOX to SonioxSpeechToTextStrategy(sonioxApi)
        ),
        resolveProviderUseCase = resolveProviderUseCase
    )

    /**
     * Word usage reads through the shared SupabaseClient, with a new wrapper created per lookup.
     */
    @Factory
    fun wordUsageApi(
        supabaseClient: SupabaseClient
    ): WordUsageApi = DefaultWordUsageApi(supabaseClient)

    /**
     * The arguments are positional, so they must stay in the order of the
     * DefaultWordUsageRepository constructor.
     */
    @Factory
    fun wordUsageRepository(
        wordUsageApi: WordUsageApi,
        userUsageDao: UserUsageDao
    ): WordUsageRepository = DefaultWordUsageRepository(wordUsageApi, userUsageDao)

    /**
     * The values are compile-time BuildConfig fields, so changing the key, model or URL requires a
     * new build.
     */
    @Single
    fun openAiConfig() = OpenAIConfig(
        apiKey = BuildConfig.OPEN_AI_API_KEY,
        model = BuildConfig.OPEN_AI_MODEL,
        baseUrl = BuildConfig.OPEN_AI_URL
    )

    /**
     * The same GroqConfig instance feeds both groqHttpClient (key and base URL) and groqTextApi.
     */
    @Single
    fun groqConfig() = GroqConfig(
        apiKey = BuildConfig.GROQ_API_KEY,
        model = BuildConfig.GROQ_MODEL,
        baseUrl = BuildConfig.GROQ_URL
    )
}
