/*
 * Checks that the app's Koin graph is complete. It loads the domain, data and platform modules
 * into an isolated Koin application and resolves every repository, API, tracker and audio service
 * type the app asks for. Resolving a type also builds its dependencies, so a missing or mistyped
 * definition anywhere along the chain fails the test with Koin's exception. It finishes by
 * checking the two qualified speech APIs and the number of Synchronizable bindings.
 */
package com.almefen.flow.core.data

import com.almefen.flow.core.data.audio.di.DeepgramApi
import com.almefen.flow.core.data.audio.di.SonioxApi
import com.almefen.flow.core.data.audio.monitor.AudioDeviceMonitor
import com.almefen.flow.core.data.audio.network.api.GroqTextApi
import com.almefen.flow.core.data.audio.network.api.PromptTemplatesApi
import com.almefen.flow.core.data.audio.network.api.SpeechToTextApi
import com.almefen.flow.core.data.audio.network.api.TranscriptionSessionsApi
import com.almefen.flow.core.data.audio.network.api.TranscriptionStatsApi
import com.almefen.flow.core.data.audio.network.api.WordUsageApi
import com.almefen.flow.core.data.auth.network.api.UserApi
import com.almefen.flow.core.data.di.DataModule
import com.almefen.flow.core.data.di.PlatformDataModule
import com.almefen.flow.core.data.language.network.LanguageApi
import com.almefen.flow.core.data.meeting.network.api.MeetingNotesApi
import com.almefen.flow.core.data.notes.network.api.NotesApi
import com.almefen.flow.core.data.referral.network.api.ReferralApi
import com.almefen.flow.core.data.sttprovider.network.SttProviderApi
import com.almefen.flow.core.data.subscription.network.api.PaymentApi
import com.almefen.flow.core.data.subscription.network.api.SubscriptionApi
import com.almefen.flow.core.domain.analytics.AnalyticsTracker
import com.almefen.flow.core.domain.analytics.CrashTracker
import com.almefen.flow.core.domain.analytics.repository.AnalyticsConfigRepository
import com.almefen.flow.core.domain.audio.manager.AudioPlayerManager
import com.almefen.flow.core.domain.audio.repository.AITextRepository
import com.almefen.flow.core.domain.audio.repository.AudioFilesRepository
import com.almefen.flow.core.domain.audio.repository.AudioPlayerRepository
import com.almefen.flow.core.domain.audio.repository.MicrophoneRepository
import com.almefen.flow.core.domain.audio.repository.PromptTemplatesRepository
import com.almefen.flow.core.domain.audio.repository.SpeechToTextRepository
import com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository
import com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository
import com.almefen.flow.core.domain.audio.repository.WordUsageRepository
import com.almefen.flow.core.domain.audio.service.AudioRecordingSession
import com.almefen.flow.core.domain.auth.events.AuthEventHandler
import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.auth.repositories.UserRepository
import com.almefen.flow.core.domain.config.repository.ConfigRepository
import com.almefen.flow.core.domain.language.repository.LanguageRepository
import com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository
import com.almefen.flow.core.domain.notes.repositories.NotesRepository
import com.almefen.flow.core.domain.personalization.repository.PersonalizationRepository
import com.almefen.flow.core.domain.referral.repositories.ReferralRepository
import com.almefen.flow.core.domain.sttprovider.repository.SttProviderRepository
import com.almefen.flow.core.domain.subscription.repository.PaymentRepository
import com.almefen.flow.core.domain.subscription.repository.SubscriptionRepository
import com.almefen.flow.core.domain.sync.Synchronizable
import com.almefen.flow.core.domain.update.AppUpdater
import com.almefen.flow.core.domain.di.DomainModule
import java.nio.file.Path
import kotlin.reflect.KClass
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.ksp.generated.module

/**
 * JUnit injects a fresh temp directory for each test before the test body runs.
 */
class DataKoinTest {
    @TempDir
    lateinit var dir: Path

    @Test
    fun `every repository and API the app asks for resolves from the Koin modules`() {
        // Set before the modules are loaded, so code reading this property sees the per-test
        // directory.
        System.setProperty("flow.data.dir", dir.toString())
        val koin = koinApplication { modules(DomainModule().module, DataModule().module, PlatformDataModule().module) }.koin
        // The list mixes interfaces and concrete classes. Concrete ones such as PaymentApi and
        // SubscriptionApi resolve only because their definitions use that class as the primary
        // type.
        val types: List<KClass<*>> = listOf(
            AuthRepository::class, UserRepository::class, ConfigRepository::class, LanguageRepository::class,
            MeetingNotesRepository::class, NotesRepository::class, PersonalizationRepository::class,
            ReferralRepository::class, SttProviderRepository::class, SubscriptionRepository::class,
            PaymentRepository::class, AnalyticsConfigRepository::class, AITextRepository::class,
            AudioFilesRepository::class, AudioPlayerRepository::class, MicrophoneRepository::class,
            PromptTemplatesRepository::class, SpeechToTextRepository::class, TranscriptionSessionsRepository::class,
            TranscriptionStatsRepository::class, WordUsageRepository::class, AuthEventHandler::class, AppUpdater::class,
            AnalyticsTracker::class, CrashTracker::class, AudioDeviceMonitor::class, AudioRecordingSession::class,
            AudioPlayerManager::class, UserApi::class, LanguageApi::class, MeetingNotesApi::class, NotesApi::class,
            ReferralApi::class, SttProviderApi::class, SubscriptionApi::class, PaymentApi::class, GroqTextApi::class,
            PromptTemplatesApi::class, TranscriptionSessionsApi::class, TranscriptionStatsApi::class, WordUsageApi::class,
        )
        // get with a KClass throws if no definition matches. The returned instances are discarded,
        // since only resolution matters. Singles are created here once, and factories once per
        // call.
        types.forEach { koin.get<Any>(it) }
        // The two SpeechToTextApi definitions are registered under type qualifiers, so both are
        // fetched by those qualifiers.
        koin.get<SpeechToTextApi>(named<DeepgramApi>())
        koin.get<SpeechToTextApi>(named<SonioxApi>())
        // languages, prompt templates, STT catalogue, user, transcription stats, word usage
        assertEquals(6, koin.getAll<Synchronizable>().size)
    }
}
