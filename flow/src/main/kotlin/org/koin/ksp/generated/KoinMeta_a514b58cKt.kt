/*
 * Records the Koin dependency graph of three modules as data. Each top-level property is a getter
 * that only returns Unit, and its MetaDefinition annotation holds all the information. In the
 * annotation, value names the function or class that supplies the instance and moduleTagId names
 * the module that owns it. dependencies lists each parameter as name:type, binds lists the types
 * the instance is offered as, and qualifier tells apart several instances of one type. A qualified
 * type is written as the type name plus _Q_ and an encoded qualifier. That suffix is the same one
 * that ends the property name of the marker binding it, so a dependency and its provider pair up
 * by exact string match.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

// Marker properties: each annotation records one Koin definition, its module and its dependencies.

@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.deepgramHttpClient", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["engine:io.ktor.client.engine.HttpClientEngine","json:kotlinx.serialization.json.Json",], binds = ["io.ktor.client.HttpClient",], qualifier = "com.almefen.flow.core.data.audio.di.SpeechToTextHttpClient")
val _KSP_IoKtorClientHttpClient_Q_ComCyreRiaCoreDataAudioDiSpeechToTextHttpClient: Unit get() = Unit

/**
 * A second HttpClient, told apart from the speech-to-text client by the OpenAIHttpClient
 * qualifier. Besides engine and json, it needs OpenAIConfig, which the openAiConfig marker in this
 * module supplies with no dependencies of its own.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.openAiHttpClient", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["engine:io.ktor.client.engine.HttpClientEngine","json:kotlinx.serialization.json.Json","config:com.almefen.flow.core.data.audio.network.api.OpenAIConfig",], binds = ["io.ktor.client.HttpClient",], qualifier = "com.almefen.flow.core.data.audio.di.OpenAIHttpClient")
val _KSP_IoKtorClientHttpClient_Q_ComCyreRiaCoreDataAudioDiOpenAIHttpClient: Unit get() = Unit

/**
 * A third HttpClient, qualified as GroqHttpClient. Its property name ends in
 * _Q_ComCyreRiaCoreDataAudioDiGroqHttpClient, and groqTextApi quotes exactly that suffix to pick
 * this client over the other two.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.groqHttpClient", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["engine:io.ktor.client.engine.HttpClientEngine","json:kotlinx.serialization.json.Json","config:com.almefen.flow.core.data.audio.network.api.GroqConfig",], binds = ["io.ktor.client.HttpClient",], qualifier = "com.almefen.flow.core.data.audio.di.GroqHttpClient")
val _KSP_IoKtorClientHttpClient_Q_ComCyreRiaCoreDataAudioDiGroqHttpClient: Unit get() = Unit

/**
 * A worked pairing: the httpClient entry is io.ktor.client.HttpClient plus the _Q_ suffix of the
 * Groq client marker. Without the suffix, the request would match all three HttpClient binds. The
 * same GroqConfig bind also feeds the Groq client.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.groqTextApi", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["httpClient:io.ktor.client.HttpClient_Q_ComCyreRiaCoreDataAudioDiGroqHttpClient","config:com.almefen.flow.core.data.audio.network.api.GroqConfig",], binds = ["com.almefen.flow.core.data.audio.network.api.GroqTextApi",])
val _KSP_ComCyreRiaCoreDataAudioNetworkApiGroqTextApi: Unit get() = Unit

/**
 * The only dependency is SupabaseClient. That type is bound by the supabaseClient marker under the
 * data module's tag, so this audio-module definition reaches across modules.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.promptsTemplatesApi", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["supabaseClient:io.github.jan.supabase.SupabaseClient",], binds = ["com.almefen.flow.core.data.audio.network.api.PromptTemplatesApi",])
val _KSP_ComCyreRiaCoreDataAudioNetworkApiPromptTemplatesApi: Unit get() = Unit

/**
 * It has the same single Supabase dependency. The instance is bound as TranscriptionSessionsApi,
 * and transcriptionSessionsRepository consumes it under that type.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.transcriptionSessionsApi", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["supabaseClient:io.github.jan.supabase.SupabaseClient",], binds = ["com.almefen.flow.core.data.audio.network.api.TranscriptionSessionsApi",])
val _KSP_ComCyreRiaCoreDataAudioNetworkApiTranscriptionSessionsApi: Unit get() = Unit

/**
 * It takes Supabase only. transcriptionStatsRepository pairs this API with TranscriptionStatsDao.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.transcriptionStatsApi", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["supabaseClient:io.github.jan.supabase.SupabaseClient",], binds = ["com.almefen.flow.core.data.audio.network.api.TranscriptionStatsApi",])
val _KSP_ComCyreRiaCoreDataAudioNetworkApiTranscriptionStatsApi: Unit get() = Unit

/**
 * Binds SpeechToTextApi under the DeepgramApi qualifier. The client it takes is the one qualified
 * SpeechToTextHttpClient, bound by the deepgramHttpClient marker, which sonioxApi also uses.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.deepgramApi", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["httpClient:io.ktor.client.HttpClient_Q_ComCyreRiaCoreDataAudioDiSpeechToTextHttpClient","json:kotlinx.serialization.json.Json",], binds = ["com.almefen.flow.core.data.audio.network.api.SpeechToTextApi",], qualifier = "com.almefen.flow.core.data.audio.di.DeepgramApi")
val _KSP_ComCyreRiaCoreDataAudioNetworkApiSpeechToTextApi_Q_ComCyreRiaCoreDataAudioDiDeepgramApi: Unit get() = Unit

/**
 * Its dependency list and bind type are identical to deepgramApi's, and only the SonioxApi
 * qualifier separates the two instances. A marker that drops either qualifier would meet two
 * SpeechToTextApi candidates.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.sonioxApi", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["httpClient:io.ktor.client.HttpClient_Q_ComCyreRiaCoreDataAudioDiSpeechToTextHttpClient","json:kotlinx.serialization.json.Json",], binds = ["com.almefen.flow.core.data.audio.network.api.SpeechToTextApi",], qualifier = "com.almefen.flow.core.data.audio.di.SonioxApi")
val _KSP_ComCyreRiaCoreDataAudioNetworkApiSpeechToTextApi_Q_ComCyreRiaCoreDataAudioDiSonioxApi: Unit get() = Unit

/**
 * Asks for GroqTextApi without a qualifier. That works because only one marker binds that type.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.aiTextRepository", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["groqTextApi:com.almefen.flow.core.data.audio.network.api.GroqTextApi","json:kotlinx.serialization.json.Json",], binds = ["com.almefen.flow.core.domain.audio.repository.AITextRepository",])
val _KSP_ComCyreRiaCoreDomainAudioRepositoryAITextRepository: Unit get() = Unit

/**
 * Combines the Supabase client, a file-system abstraction, cloud audio storage and a coroutine
 * context provider. All four are matched by plain, unqualified type names.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.audioFilesRepository", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["supabaseClient:io.github.jan.supabase.SupabaseClient","fileSystem:com.almefen.flow.core.domain.utils.FileSystem","audioCloudStorage:com.almefen.flow.core.data.audio.storage.AudioCloudStorage","coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider",], binds = ["com.almefen.flow.core.domain.audio.repository.AudioFilesRepository",])
val _KSP_ComCyreRiaCoreDomainAudioRepositoryAudioFilesRepository: Unit get() = Unit

/**
 * Depends only on a platform AudioPlayer and AppDirectories. No network or database type appears
 * in its list.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.audioPlayerRepository", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["audioPlayer:com.almefen.flow.core.data.audio.platform.AudioPlayer","appDirectories:com.almefen.flow.core.domain.utils.AppDirectories",], binds = ["com.almefen.flow.core.domain.audio.repository.AudioPlayerRepository",])
val _KSP_ComCyreRiaCoreDomainAudioRepositoryAudioPlayerRepository: Unit get() = Unit

/**
 * Has a single dependency, the platform MicrophoneDetector.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.microphoneRepository", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["microphoneDetector:com.almefen.flow.core.data.audio.platform.MicrophoneDetector",], binds = ["com.almefen.flow.core.domain.audio.repository.MicrophoneRepository",])
val _KSP_ComCyreRiaCoreDomainAudioRepositoryMicrophoneRepository: Unit get() = Unit

/**
 * Pairs the remote API with the PromptTemplateDao from the database module. It also binds
 * Synchronizable. It is one of three markers in this list that offer that type, along with the
 * language and STT-provider repositories.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.promptsTemplatesRepository", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["promptTemplatesApi:com.almefen.flow.core.data.audio.network.api.PromptTemplatesApi","promptTemplatesDao:com.almefen.flow.core.data.database.dao.PromptTemplateDao",], binds = ["com.almefen.flow.core.domain.audio.repository.PromptTemplatesRepository","com.almefen.flow.core.domain.sync.Synchronizable","com.almefen.flow.core.domain.audio.repository.PromptTemplatesRepository",])
val _KSP_ComCyreRiaCoreDomainAudioRepositoryPromptTemplatesRepository: Unit get() = Unit

/**
 * Needs AuthEventHandler, which the data module supplies through DefaultAuthEventHandler. That in
 * turn needs SupabaseClient, so this repository depends on Supabase both through its API and
 * through the handler.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.transcriptionSessionsRepository", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["transcriptionSessionsApi:com.almefen.flow.core.data.audio.network.api.TranscriptionSessionsApi","transcriptionSessionDao:com.almefen.flow.core.data.database.dao.TranscriptionSessionDao","authEventHandler:com.almefen.flow.core.domain.auth.events.AuthEventHandler","coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider",], binds = ["com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository",])
val _KSP_ComCyreRiaCoreDomainAudioRepositoryTranscriptionSessionsRepository: Unit get() = Unit

/**
 * Pairs the stats API with TranscriptionStatsDao, using the same API-plus-DAO shape as the
 * word-usage and sessions repositories.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.transcriptionStatsRepository", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["transcriptionStatsApi:com.almefen.flow.core.data.audio.network.api.TranscriptionStatsApi","transcriptionStatsDao:com.almefen.flow.core.data.database.dao.TranscriptionStatsDao",], binds = ["com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository",])
val _KSP_ComCyreRiaCoreDomainAudioRepositoryTranscriptionStatsRepository: Unit get() = Unit

/**
 * Takes both qualified speech-to-text APIs. deepgramApi matches
 * SpeechToTextApi_Q_ComCyreRiaCoreDataAudioDiDeepgramApi and sonioxApi matches the _Q_…SonioxApi
 * form. resolveProviderUseCase is the third, unqualified parameter.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.speechToTextRepository", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["deepgramApi:com.almefen.flow.core.data.audio.network.api.SpeechToTextApi_Q_ComCyreRiaCoreDataAudioDiDeepgramApi","sonioxApi:com.almefen.flow.core.data.audio.network.api.SpeechToTextApi_Q_ComCyreRiaCoreDataAudioDiSonioxApi","resolveProviderUseCase:com.almefen.flow.core.domain.sttprovider.usecase.ResolveProviderUseCase",], binds = ["com.almefen.flow.core.domain.audio.repository.SpeechToTextRepository",])
val _KSP_ComCyreRiaCoreDomainAudioRepositorySpeechToTextRepository: Unit get() = Unit

/**
 * It depends on Supabase only. The bound WordUsageApi is consumed by wordUsageRepository.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.wordUsageApi", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["supabaseClient:io.github.jan.supabase.SupabaseClient",], binds = ["com.almefen.flow.core.data.audio.network.api.WordUsageApi",])
val _KSP_ComCyreRiaCoreDataAudioNetworkApiWordUsageApi: Unit get() = Unit

/**
 * Its DAO parameter is named userUsageDao and typed UserUsageDao, which the database module binds
 * from AppDatabase.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.wordUsageRepository", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", dependencies = ["wordUsageApi:com.almefen.flow.core.data.audio.network.api.WordUsageApi","userUsageDao:com.almefen.flow.core.data.database.dao.UserUsageDao",], binds = ["com.almefen.flow.core.domain.audio.repository.WordUsageRepository",])
val _KSP_ComCyreRiaCoreDomainAudioRepositoryWordUsageRepository: Unit get() = Unit

/**
 * There is no dependencies attribute, so this is a leaf. openAiHttpClient is the marker here that
 * requests OpenAIConfig.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.openAiConfig", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", binds = ["com.almefen.flow.core.data.audio.network.api.OpenAIConfig",])
val _KSP_ComCyreRiaCoreDataAudioNetworkApiOpenAIConfig: Unit get() = Unit

/**
 * A leaf definition. GroqConfig is requested by two markers, groqHttpClient and groqTextApi, and
 * both resolve to this one bind.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.audio.di.groqConfig", moduleTagId = "dvq2bd:ComCyreRiaCoreDataAudioDiAudioDataModule", binds = ["com.almefen.flow.core.data.audio.network.api.GroqConfig",])
val _KSP_ComCyreRiaCoreDataAudioNetworkApiGroqConfig: Unit get() = Unit

/**
 * First marker of the data module, with a different moduleTagId. Every DAO marker in the database
 * module depends on the AppDatabase bound here. Its builder dependency is written with an _Expect
 * suffix, and it matches only on that exact string.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.di.appDatabase", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", dependencies = ["builder:androidx.room.RoomDatabase.Builder_Expect",], binds = ["com.almefen.flow.core.data.database.AppDatabase",])
val _KSP_ComCyreRiaCoreDataDatabaseAppDatabase: Unit get() = Unit

/**
 * No dependencies. SupabaseClient is the most widely requested type in this list, used by APIs,
 * auth classes and audio repositories in both the audio and data modules.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.di.supabaseClient", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", binds = ["io.github.jan.supabase.SupabaseClient",])
val _KSP_IoGithubJanSupabaseSupabaseClient: Unit get() = Unit

/**
 * A leaf. All three qualified HttpClient markers request HttpClientEngine, so they share whatever
 * this definition supplies.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.di.httpClientEngine", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", binds = ["io.ktor.client.engine.HttpClientEngine",])
val _KSP_IoKtorClientEngineHttpClientEngine: Unit get() = Unit

/**
 * A leaf definition with no recorded dependencies.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.di.deviceInfo", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", binds = ["com.almefen.flow.core.domain.values.DeviceInfo",])
val _KSP_ComCyreRiaCoreDomainValuesDeviceInfo: Unit get() = Unit

/**
 * Json is requested by seven markers: the three HttpClients, the Deepgram and Soniox APIs,
 * aiTextRepository and DefaultPersonalizationRepository.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.di.json", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", binds = ["kotlinx.serialization.json.Json",])
val _KSP_KotlinxSerializationJsonJson: Unit get() = Unit

/**
 * A leaf. DefaultConfigRepository requests it as platformProvider.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.di.platformProvider", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", binds = ["com.almefen.flow.core.domain.platform.PlatformProvider",])
val _KSP_ComCyreRiaCoreDomainPlatformPlatformProvider: Unit get() = Unit

/**
 * Here value is a class name rather than a module function. The names before each colon are that
 * class's parameter names. profileDao resolves to the UserDictationProfileDao bound in the
 * database module.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.personalization.repository.DefaultPersonalizationRepository", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", dependencies = ["profileDao:com.almefen.flow.core.data.database.dao.UserDictationProfileDao","mapper:com.almefen.flow.core.data.personalization.mapper.PersonalizationMapper","json:kotlinx.serialization.json.Json",], binds = ["com.almefen.flow.core.domain.personalization.repository.PersonalizationRepository",])
val _KSP_ComCyreRiaCoreDomainPersonalizationRepositoryPersonalizationRepository: Unit get() = Unit

/**
 * Takes AppDatabase itself rather than one of the DAOs derived from it, so it links straight to
 * the appDatabase marker.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.auth.repositories.DefaultAuthRepository", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", dependencies = ["supabase:io.github.jan.supabase.SupabaseClient","database:com.almefen.flow.core.data.database.AppDatabase",], binds = ["com.almefen.flow.core.domain.auth.repositories.AuthRepository",])
val _KSP_ComCyreRiaCoreDomainAuthRepositoriesAuthRepository: Unit get() = Unit

/**
 * A Supabase-only definition. Its AuthEventHandler bind is consumed across modules by
 * transcriptionSessionsRepository in the audio module.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.auth.events.DefaultAuthEventHandler", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", dependencies = ["supabase:io.github.jan.supabase.SupabaseClient",], binds = ["com.almefen.flow.core.domain.auth.events.AuthEventHandler",])
val _KSP_ComCyreRiaCoreDomainAuthEventsAuthEventHandler: Unit get() = Unit

/**
 * The single dependency is ReferralApi, which the DefaultReferralApi marker binds.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.referral.repository.DefaultReferralRepository", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", dependencies = ["referralApi:com.almefen.flow.core.data.referral.network.api.ReferralApi",], binds = ["com.almefen.flow.core.domain.referral.repositories.ReferralRepository",])
val _KSP_ComCyreRiaCoreDomainReferralRepositoriesReferralRepository: Unit get() = Unit

/**
 * It binds the ReferralApi interface that DefaultReferralRepository requests, and it needs only
 * the Supabase client.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.referral.network.api.DefaultReferralApi", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", dependencies = ["supabase:io.github.jan.supabase.SupabaseClient",], binds = ["com.almefen.flow.core.data.referral.network.api.ReferralApi",])
val _KSP_ComCyreRiaCoreDataReferralNetworkApiReferralApi: Unit get() = Unit

/**
 * Combines a local DAO from the database module with PlatformProvider from this module's leaf
 * definitions.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.config.DefaultConfigRepository", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", dependencies = ["localConfigDao:com.almefen.flow.core.data.database.dao.LocalConfigDao","platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider",], binds = ["com.almefen.flow.core.domain.config.repository.ConfigRepository",])
val _KSP_ComCyreRiaCoreDomainConfigRepositoryConfigRepository: Unit get() = Unit

/**
 * Supabase-only. The bound UserApi is the userApi parameter of DefaultUserRepository.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.auth.network.api.DefaultUserApi", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", dependencies = ["supabase:io.github.jan.supabase.SupabaseClient",], binds = ["com.almefen.flow.core.data.auth.network.api.UserApi",])
val _KSP_ComCyreRiaCoreDataAuthNetworkApiUserApi: Unit get() = Unit

/**
 * Pairs UserApi from this module with UserDao from the database module.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.auth.repositories.DefaultUserRepository", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", dependencies = ["userApi:com.almefen.flow.core.data.auth.network.api.UserApi","userDao:com.almefen.flow.core.data.database.dao.UserDao",], binds = ["com.almefen.flow.core.domain.auth.repositories.UserRepository",])
val _KSP_ComCyreRiaCoreDomainAuthRepositoriesUserRepository: Unit get() = Unit

/**
 * Besides LanguageRepository, it binds Synchronizable. It is the second of three such markers, so
 * anything that resolves every Synchronizable will include it.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.language.repository.DefaultLanguageRepository", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", dependencies = ["languageApi:com.almefen.flow.core.data.language.network.LanguageApi","languageDao:com.almefen.flow.core.data.database.dao.LanguageDao",], binds = ["com.almefen.flow.core.domain.language.repository.LanguageRepository","com.almefen.flow.core.domain.sync.Synchronizable",])
val _KSP_ComCyreRiaCoreDomainLanguageRepositoryLanguageRepository: Unit get() = Unit

/**
 * Binds LanguageApi, which DefaultLanguageRepository requests as languageApi, using only the
 * Supabase client.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.language.network.DefaultLanguageApi", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", dependencies = ["supabase:io.github.jan.supabase.SupabaseClient",], binds = ["com.almefen.flow.core.data.language.network.LanguageApi",])
val _KSP_ComCyreRiaCoreDataLanguageNetworkLanguageApi: Unit get() = Unit

/**
 * Has a single dependency, PaymentApi.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.subscription.repositories.DefaultPaymentRepository", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", dependencies = ["paymentApi:com.almefen.flow.core.data.subscription.network.api.PaymentApi",], binds = ["com.almefen.flow.core.domain.subscription.repository.PaymentRepository",])
val _KSP_ComCyreRiaCoreDomainSubscriptionRepositoryPaymentRepository: Unit get() = Unit

/**
 * Has a single dependency, SubscriptionApi.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.subscription.repositories.DefaultSubscriptionRepository", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", dependencies = ["subscriptionApi:com.almefen.flow.core.data.subscription.network.api.SubscriptionApi",], binds = ["com.almefen.flow.core.domain.subscription.repository.SubscriptionRepository",])
val _KSP_ComCyreRiaCoreDomainSubscriptionRepositorySubscriptionRepository: Unit get() = Unit

/**
 * The implementing class is named after Supabase, but it binds the NotesApi interface. Consumers
 * match on NotesApi, not on this class.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.notes.network.api.SupabaseNotesApi", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", dependencies = ["supabaseClient:io.github.jan.supabase.SupabaseClient",], binds = ["com.almefen.flow.core.data.notes.network.api.NotesApi",])
val _KSP_ComCyreRiaCoreDataNotesNetworkApiNotesApi: Unit get() = Unit

/**
 * Requests NotesApi, which SupabaseNotesApi binds.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.notes.repositories.DefaultNotesRepository", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", dependencies = ["notesApi:com.almefen.flow.core.data.notes.network.api.NotesApi",], binds = ["com.almefen.flow.core.domain.notes.repositories.NotesRepository",])
val _KSP_ComCyreRiaCoreDomainNotesRepositoriesNotesRepository: Unit get() = Unit

/**
 * It binds the MeetingNotesApi interface, and its sole dependency is the Supabase client.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.meeting.network.api.SupabaseMeetingNotesApi", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", dependencies = ["supabaseClient:io.github.jan.supabase.SupabaseClient",], binds = ["com.almefen.flow.core.data.meeting.network.api.MeetingNotesApi",])
val _KSP_ComCyreRiaCoreDataMeetingNetworkApiMeetingNotesApi: Unit get() = Unit

/**
 * Requests MeetingNotesApi, which SupabaseMeetingNotesApi binds.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.meeting.repositories.DefaultMeetingNotesRepository", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", dependencies = ["meetingNotesApi:com.almefen.flow.core.data.meeting.network.api.MeetingNotesApi",], binds = ["com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository",])
val _KSP_ComCyreRiaCoreDomainMeetingRepositoriesMeetingNotesRepository: Unit get() = Unit

/**
 * The third marker that binds Synchronizable. Its parameters are named simply api and dao, typed
 * SttProviderApi and SttProviderDao.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.sttprovider.repository.DefaultSttProviderRepository", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", dependencies = ["api:com.almefen.flow.core.data.sttprovider.network.SttProviderApi","dao:com.almefen.flow.core.data.database.dao.SttProviderDao",], binds = ["com.almefen.flow.core.domain.sttprovider.repository.SttProviderRepository","com.almefen.flow.core.domain.sync.Synchronizable",])
val _KSP_ComCyreRiaCoreDomainSttproviderRepositorySttProviderRepository: Unit get() = Unit

/**
 * Binds SttProviderApi for DefaultSttProviderRepository's api parameter, with Supabase as its only
 * dependency.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.sttprovider.network.DefaultSttProviderApi", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", dependencies = ["supabase:io.github.jan.supabase.SupabaseClient",], binds = ["com.almefen.flow.core.data.sttprovider.network.SttProviderApi",])
val _KSP_ComCyreRiaCoreDataSttproviderNetworkSttProviderApi: Unit get() = Unit

/**
 * The last data-module marker. Its dao parameter resolves to AnalyticsConfigDao from the database
 * module.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.analytics.repository.DefaultAnalyticsConfigRepository", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", dependencies = ["dao:com.almefen.flow.core.data.database.dao.AnalyticsConfigDao",], binds = ["com.almefen.flow.core.domain.analytics.repository.AnalyticsConfigRepository",])
val _KSP_ComCyreRiaCoreDomainAnalyticsRepositoryAnalyticsConfigRepository: Unit get() = Unit

/**
 * First database-module marker. Every marker under this module tag has exactly one dependency,
 * AppDatabase, and binds one DAO type.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.database.di.analyticsConfigDao", moduleTagId = "pt2wjb:ComCyreRiaCoreDataDatabaseDiDatabaseModule", dependencies = ["database:com.almefen.flow.core.data.database.AppDatabase",], binds = ["com.almefen.flow.core.data.database.dao.AnalyticsConfigDao",])
val _KSP_ComCyreRiaCoreDataDatabaseDaoAnalyticsConfigDao: Unit get() = Unit

/**
 * Consumed by promptsTemplatesRepository through its promptTemplatesDao parameter.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.database.di.promptTemplateDao", moduleTagId = "pt2wjb:ComCyreRiaCoreDataDatabaseDiDatabaseModule", dependencies = ["database:com.almefen.flow.core.data.database.AppDatabase",], binds = ["com.almefen.flow.core.data.database.dao.PromptTemplateDao",])
val _KSP_ComCyreRiaCoreDataDatabaseDaoPromptTemplateDao: Unit get() = Unit

/**
 * Consumed by DefaultLanguageRepository as languageDao.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.database.di.languageDao", moduleTagId = "pt2wjb:ComCyreRiaCoreDataDatabaseDiDatabaseModule", dependencies = ["database:com.almefen.flow.core.data.database.AppDatabase",], binds = ["com.almefen.flow.core.data.database.dao.LanguageDao",])
val _KSP_ComCyreRiaCoreDataDatabaseDaoLanguageDao: Unit get() = Unit

/**
 * Consumed by DefaultUserRepository as userDao.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.database.di.userDao", moduleTagId = "pt2wjb:ComCyreRiaCoreDataDatabaseDiDatabaseModule", dependencies = ["database:com.almefen.flow.core.data.database.AppDatabase",], binds = ["com.almefen.flow.core.data.database.dao.UserDao",])
val _KSP_ComCyreRiaCoreDataDatabaseDaoUserDao: Unit get() = Unit

/**
 * Consumed by DefaultConfigRepository as localConfigDao.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.database.di.localConfigDao", moduleTagId = "pt2wjb:ComCyreRiaCoreDataDatabaseDiDatabaseModule", dependencies = ["database:com.almefen.flow.core.data.database.AppDatabase",], binds = ["com.almefen.flow.core.data.database.dao.LocalConfigDao",])
val _KSP_ComCyreRiaCoreDataDatabaseDaoLocalConfigDao: Unit get() = Unit

/**
 * Consumed by transcriptionStatsRepository in the audio module.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.database.di.transcriptionStatsDao", moduleTagId = "pt2wjb:ComCyreRiaCoreDataDatabaseDiDatabaseModule", dependencies = ["database:com.almefen.flow.core.data.database.AppDatabase",], binds = ["com.almefen.flow.core.data.database.dao.TranscriptionStatsDao",])
val _KSP_ComCyreRiaCoreDataDatabaseDaoTranscriptionStatsDao: Unit get() = Unit

/**
 * Consumed by wordUsageRepository, whose parameter is named userUsageDao.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.database.di.userUsageDao", moduleTagId = "pt2wjb:ComCyreRiaCoreDataDatabaseDiDatabaseModule", dependencies = ["database:com.almefen.flow.core.data.database.AppDatabase",], binds = ["com.almefen.flow.core.data.database.dao.UserUsageDao",])
val _KSP_ComCyreRiaCoreDataDatabaseDaoUserUsageDao: Unit get() = Unit

/**
 * Consumed by transcriptionSessionsRepository as transcriptionSessionDao.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.database.di.transcriptionSessionDao", moduleTagId = "pt2wjb:ComCyreRiaCoreDataDatabaseDiDatabaseModule", dependencies = ["database:com.almefen.flow.core.data.database.AppDatabase",], binds = ["com.almefen.flow.core.data.database.dao.TranscriptionSessionDao",])
val _KSP_ComCyreRiaCoreDataDatabaseDaoTranscriptionSessionDao: Unit get() = Unit

/**
 * Consumed by DefaultPersonalizationRepository under the parameter name profileDao.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.database.di.userDictationProfileDao", moduleTagId = "pt2wjb:ComCyreRiaCoreDataDatabaseDiDatabaseModule", dependencies = ["database:com.almefen.flow.core.data.database.AppDatabase",], binds = ["com.almefen.flow.core.data.database.dao.UserDictationProfileDao",])
val _KSP_ComCyreRiaCoreDataDatabaseDaoUserDictationProfileDao: Unit get() = Unit

/**
 * Consumed by DefaultSttProviderRepository under the parameter name dao.
 */
@MetaDefinition(value = "com.almefen.flow.core.data.database.di.sttProviderDao", moduleTagId = "pt2wjb:ComCyreRiaCoreDataDatabaseDiDatabaseModule", dependencies = ["database:com.almefen.flow.core.data.database.AppDatabase",], binds = ["com.almefen.flow.core.data.database.dao.SttProviderDao",])
val _KSP_ComCyreRiaCoreDataDatabaseDaoSttProviderDao: Unit get() = Unit
