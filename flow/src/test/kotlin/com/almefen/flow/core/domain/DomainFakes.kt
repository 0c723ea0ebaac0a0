/*
 * Builds a Koin graph from the domain's own module plus in-memory doubles, so domain code runs in
 * tests without storage, network or audio hardware. The doubles record what they are given in
 * public lists and maps, and several answer from public vars. A test sets those vars, such as
 * aiResult, uploadResult, loggedIn and platform, before or between calls, then reads the lists
 * afterwards. Interface members a double does not override are delegated to unused(), so they
 * throw UnsupportedOperationException. Audio moves through two unbounded channels: the test's
 * chunks reach the domain through the recorder, and audio the domain sends goes into sentAudio,
 * from which the speech-to-text double makes one word per chunk until stopTranscription closes it.
 */
package com.almefen.flow.core.domain

import com.almefen.flow.core.domain.audio.entities.AudioFormat
import com.almefen.flow.core.domain.audio.entities.AudioMetadata
import com.almefen.flow.core.domain.audio.entities.EnhancedTranscription
import com.almefen.flow.core.domain.audio.entities.Microphone
import com.almefen.flow.core.domain.audio.entities.PromptBundle
import com.almefen.flow.core.domain.audio.entities.PromptTemplate
import com.almefen.flow.core.domain.audio.entities.TranscriptionFrame
import com.almefen.flow.core.domain.audio.entities.TranscriptionSegment
import com.almefen.flow.core.domain.audio.entities.TranscriptionSession
import com.almefen.flow.core.domain.audio.enums.ProcessingContext
import com.almefen.flow.core.domain.audio.player.RecordingSoundPlayer
import com.almefen.flow.core.domain.audio.repository.AITextRepository
import com.almefen.flow.core.domain.audio.repository.AudioFilesRepository
import com.almefen.flow.core.domain.audio.repository.MicrophoneRepository
import com.almefen.flow.core.domain.audio.repository.PromptTemplatesRepository
import com.almefen.flow.core.domain.audio.repository.SpeechToTextRepository
import com.almefen.flow.core.domain.audio.repository.TranscriptionSessionsRepository
import com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository
import com.almefen.flow.core.domain.audio.repository.WordUsageRepository
import com.almefen.flow.core.domain.audio.service.AudioFileWriter
import com.almefen.flow.core.domain.audio.service.AudioRecorder
import com.almefen.flow.core.domain.auth.entities.User
import com.almefen.flow.core.domain.auth.entities.UserInfo
import com.almefen.flow.core.domain.auth.entities.UserUsage
import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.auth.repositories.UserRepository
import com.almefen.flow.core.domain.config.entity.LocalConfig
import com.almefen.flow.core.domain.config.entity.UserConfig
import com.almefen.flow.core.domain.config.repository.ConfigRepository
import com.almefen.flow.core.domain.di.DomainModule
import com.almefen.flow.core.domain.events.Event
import com.almefen.flow.core.domain.events.EventDispatcher
import com.almefen.flow.core.domain.language.model.Language
import com.almefen.flow.core.domain.language.repository.LanguageRepository
import com.almefen.flow.core.domain.meeting.entities.MeetingNote
import com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository
import com.almefen.flow.core.domain.models.UserSubscription
import com.almefen.flow.core.domain.notes.entities.Note
import com.almefen.flow.core.domain.notes.repositories.NotesRepository
import com.almefen.flow.core.domain.platform.PlatformProvider
import com.almefen.flow.core.domain.platform.PlatformType
import com.almefen.flow.core.domain.settings.TriggerKeyProvider
import com.almefen.flow.core.domain.sttprovider.repository.SttProviderRepository
import com.almefen.flow.core.domain.audio.enums.SpeechToTextFeature
import com.almefen.flow.core.domain.audio.enums.SpeechToTextProvider
import com.almefen.flow.core.domain.personalization.repository.PersonalizationRepository
import com.almefen.flow.core.domain.referral.entities.ReferralCode
import com.almefen.flow.core.domain.referral.repositories.ReferralRepository
import com.almefen.flow.core.domain.subscription.repository.SubscriptionRepository
import com.almefen.flow.core.domain.sync.Synchronizable
import com.almefen.flow.core.domain.values.PersistenceError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flowOf
import org.koin.core.Koin
import org.koin.dsl.bind
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.koin.ksp.generated.module

/** A stand-in whose members throw unless the fake overrides them. */
inline fun <reified T : Any> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as T

/**
 * The two languages getAll() returns; the user's codes en and es match them.
 */
val ENGLISH = Language("en", "English")
val SPANISH = Language("es", "Spanish")

/**
 * Test doubles for the repositories and devices the domain asks for, and the domain's Koin graph
 * built over them.
 */
class Fakes {
    // emit only appends here; nothing is sent into the events flow below, so a collector of that
    // flow receives nothing.
    val emitted = CopyOnWriteArrayList<Event>()
    val events = object : EventDispatcher {
        override val events = MutableSharedFlow<Event>()
        override fun emit(event: Event) {
            emitted += event
        }
    }

    var loggedIn = true
    // One user, u1, speaking en and es, kept in a concurrent map whose entries tests may replace;
    // the key is the auth id that getAuthId returns.
    val users = ConcurrentHashMap(mapOf("u1" to User("u1", "u1", "a@b.c", languages = listOf("en", "es"), translationTargetLanguage = "es")))
    // Members not overridden go to the proxy from unused() and throw UnsupportedOperationException
    // naming the method, so a domain call that no double covers fails at once.
    val auth = object : AuthRepository by unused() {
        // Read at each call, so changing loggedIn changes the answer without rebuilding the graph.
        override suspend fun isLogged() = Result.Success(loggedIn)
        override suspend fun getAuthId() = Result.Success("u1")
        override suspend fun getUserInfo() = Result.Success(UserInfo("u1", "a@b.c"))
    }
    val userRepository = object : UserRepository by unused() {
        // An unknown id gives Success(null), not a failure.
        override suspend fun fetch(authId: String) = Result.Success(users[authId])
        override suspend fun getByAuthId(authId: String) = Result.Success(users[authId])
        // Stored under the user's authId, so later fetch and getByAuthId calls return the saved
        // copy.
        override suspend fun save(user: User): Result<Unit> {
            users[user.authId] = user
            return Result.Success(Unit)
        }
    }

    var localConfig = LocalConfig("u1")
    // When true, save returns DataNotFound and leaves localConfig as it was.
    var configSaveFails = false
    val configRepository = object : ConfigRepository by unused() {
        override suspend fun getLocalConfig(userId: String) = Result.Success(localConfig)
        override suspend fun saveLocalConfig(localConfig: LocalConfig): Result<Unit> {
            if (configSaveFails) return Result.Failure(PersistenceError.DataNotFound)
            // The parameter shadows the property, so the qualified this is needed to store it.
            this@Fakes.localConfig = localConfig
            return Result.Success(Unit)
        }
    }
    val languages = object : LanguageRepository by unused() {
        override suspend fun getAll() = Result.Success(listOf(ENGLISH, SPANISH))
    }

    // Returned by both getByUserId and fetch; null means no usage record, and update() never
    // changes it.
    var wordUsage: UserUsage? = null
    /** Word counts and (words, seconds) that dictations added to the backend's usage and stats. */
    val usageUpdates = CopyOnWriteArrayList<Int>()
    val statsUpdates = CopyOnWriteArrayList<Pair<Int, Double>>()
    val wordUsageRepository = object : WordUsageRepository by unused() {
        // Records the word count and always succeeds.
        override suspend fun update(userId: String, words: Int) = Result.Success(Unit).also { usageUpdates += words }
        override suspend fun getByUserId(userId: String) = Result.Success(wordUsage)
        override suspend fun fetch(userId: String) = Result.Success(wordUsage)
        override suspend fun save(stats: UserUsage): Result<Unit> {
            // synced is declared further down; it is read only when save runs, after the whole
            // object is built.
            synced += "words"
            return Result.Success(Unit)
        }
    }
    val statsRepository = object : TranscriptionStatsRepository by unused() {
        // No stats exist for any user.
        override suspend fun fetch(userId: String) = Result.Success(null)
        override suspend fun updateStats(userId: String, words: Int, duration: Double) =
            Result.Success(Unit).also { statsUpdates += words to duration }
    }

    val meetingNotes = CopyOnWriteArrayList<MeetingNote>()
    // Null means no subscription.
    var subscription: UserSubscription? = null
    val meetingNotesRepository = object : MeetingNotesRepository by unused() {
        override suspend fun getMeetingNotesByUserId(userId: String) = Result.Success(meetingNotes.toList())
    }
    val subscriptionRepository = object : SubscriptionRepository by unused() {
        // This repository uses kotlin.Result, not the domain's Result, hence the qualified name.
        override suspend fun getUserSubscription(userId: String) = kotlin.Result.success(subscription)
    }

    // Null makes the fake echo the prompt; any other value is returned as is by every later call.
    var aiResult: Result<EnhancedTranscription>? = null
    val prompts = CopyOnWriteArrayList<PromptBundle>()
    val aiText = object : AITextRepository by unused() {
        override suspend fun enhanceTranscription(prompts: PromptBundle): Result<EnhancedTranscription> {
            this@Fakes.prompts += prompts
            // Every call is recorded first, even when aiResult is a failure. The default answer
            // has the user prompt upper-cased as its text and unchanged as its raw value, so
            // "Text: hi" becomes "TEXT: HI".
            return aiResult ?: Result.Success(EnhancedTranscription(prompts.userPrompt.uppercase(), prompts.userPrompt, "GENERAL"))
        }
    }
    val templates = object : PromptTemplatesRepository by unused() {
        // The same system prompt and user template for every context; DictationTest shows the
        // domain filling {transcription}.
        override suspend fun getTemplate(context: ProcessingContext) =
            Result.Success(PromptTemplate(context, "Clean up dictated text.", "Text: {transcription}"))
    }
    val personalization = object : PersonalizationRepository by unused() {
        // No profile exists, so every profile lookup fails.
        override suspend fun getProfile(userId: String) = Result.Failure(PersistenceError.DataNotFound)
    }

    // Each synced session, paired with the saveToCloud flag it was synced with.
    val savedSessions = CopyOnWriteArrayList<Pair<TranscriptionSession, Boolean>>()
    val sessionsRepository = object : TranscriptionSessionsRepository by unused() {
        override suspend fun syncSession(session: TranscriptionSession, saveToCloud: Boolean) {
            savedSessions += session to saveToCloud
        }
    }
    // What every upload returns; the metadata is recorded either way.
    var uploadResult: Result<Unit> = Result.Success(Unit)
    val uploads = CopyOnWriteArrayList<AudioMetadata>()
    val audioFiles = object : AudioFilesRepository by unused() {
        override suspend fun upload(userId: String, audioMetadata: AudioMetadata): Result<Unit> {
            uploads += audioMetadata
            return uploadResult
        }
    }

    val referralCodes = ConcurrentHashMap<String, ReferralCode>()
    val referrals = object : ReferralRepository by unused() {
        override suspend fun getUserReferralCode(userId: String) = Result.Success(referralCodes[userId])
        override suspend fun createReferralCode(userId: String, email: String) =
            Result.Success(ReferralCode("r1", userId, email.substringBefore('@').uppercase()).also { referralCodes[userId] = it })
    }
    // Shared by languageSync and the word usage save, so it shows which syncs ran and in what
    // order.
    val synced = CopyOnWriteArrayList<String>()
    val languageSync = object : Synchronizable {
        override suspend fun sync(): Result<Unit> {
            synced += "languages"
            return Result.Success(Unit)
        }
    }

    /** 16 kHz mono 16-bit: 32000 bytes are one second. */
    val format = AudioFormat("linear16", 16000, 1)
    val microphones = object : MicrophoneRepository by unused() {
        // The default microphone uses the same format as the recorder.
        override suspend fun getDefaultMicrophone() = Result.Success(Microphone("mic1", "Built-in", audioFormat = format))
    }
    // Unbounded, so tests can queue chunks before recording starts without send waiting.
    val chunks = Channel<ByteArray>(Channel.UNLIMITED)
    val recordings = AtomicInteger()
    val recorder = object : AudioRecorder {
        override val audioFormat = format
        // consumeAsFlow can be collected only once, and the channel stays closed after stop, so a
        // Fakes instance supports a single recording; recordings counts calls to record, not
        // collections.
        override fun record(microphoneId: String): Flow<ByteArray> = chunks.consumeAsFlow().also { recordings.incrementAndGet() }
        override fun stop() {
            // Closing lets the flow deliver the chunks still buffered and then complete.
            chunks.close()
        }
    }
    // Every chunk the domain wrote, in order.
    val written = CopyOnWriteArrayList<ByteArray>()
    val fileWriter = object : AudioFileWriter {
        // No file is created; the path is /tmp plus the name, so s1.pcm gives /tmp/s1.pcm.
        override fun open(fileName: String) = AudioMetadata(fileName, "/tmp/$fileName")
        override fun write(chunk: ByteArray) {
            written += chunk
        }
        override fun close() = Unit
    }

    /** Speech to text that hears one final word per audio chunk it is sent, and fails once first. */
    val sentAudio = Channel<ByteArray>(Channel.UNLIMITED)
    val speechToText = object : SpeechToTextRepository {
        override fun startTranscription(
            sessionId: String,
            userConfig: UserConfig,
            localConfig: LocalConfig,
            audioFormat: AudioFormat,
        ): Flow<Result<TranscriptionFrame>> = channelFlow {
            // Sent before any audio, so a failed frame reaches the domain ahead of every word.
            send(Result.Failure(UnknownError("transient")))
            // Counts chunks, so the nth chunk becomes the final segment "wordn": two chunks give
            // word1 and word2.
            var n = 0
            // The loop ends only when stopTranscription closes sentAudio, and that completes the
            // flow.
            for (chunk in sentAudio) {
                n++
                send(Result.Success(TranscriptionFrame.Result(TranscriptionSegment("word$n", isFinal = true))))
            }
        }
        // The channel is unbounded, so this never waits.
        override suspend fun sendAudio(audio: ByteArray) {
            sentAudio.send(audio)
        }
        override suspend fun stopTranscription(sessionId: String) {
            // sessionId is ignored; there is one channel, so stopping ends every transcription
            // from this Fakes.
            sentAudio.close()
        }
        override suspend fun cleanup() = Unit
    }

    val notes = ConcurrentHashMap<String, Note>()
    val notesRepository = object : NotesRepository by unused() {
        override suspend fun save(note: Note): Result<Unit> {
            notes[note.id] = note
            return Result.Success(Unit)
        }
        // Only the notes whose userId matches.
        override suspend fun getNotesByUserId(userId: String) = Result.Success(notes.values.filter { it.userId == userId })
    }
    // The features from the last resolveProvider call; null until one is made.
    var resolvedFeatures: Set<SpeechToTextFeature>? = null
    val sttProviders = object : SttProviderRepository by unused() {
        // Only en and de; es is not among them, even though the user speaks it.
        override suspend fun getSupportedLanguageCodes() = Result.Success(setOf("en", "de"))
        override suspend fun resolveProvider(languageCodes: List<String>, requiredFeatures: Set<SpeechToTextFeature>): Result<SpeechToTextProvider> {
            resolvedFeatures = requiredFeatures
            // DEEPGRAM is returned whatever languages or features are asked for.
            return Result.Success(SpeechToTextProvider.DEEPGRAM)
        }
    }
    var platform = PlatformType.Linux
    val platformProvider = object : PlatformProvider() {
        // A getter, so a later change to platform is seen by code that already holds this
        // provider.
        override val platformType get() = platform
    }
    val triggerKeys = object : TriggerKeyProvider {
        // Only these four key names count as supported.
        override fun isSupported(key: String) = key in setOf("Ctrl", "Alt", "Fn", "Space")
    }

    // Built on first use, once per Fakes; the singles hand out the objects above, so vars changed
    // later are still seen through the graph.
    val koin: Koin by lazy {
        // An isolated Koin application, so separate Fakes instances share no registrations.
        koinApplication {
            modules(
                DomainModule().module,
                module {
                    // Each double is registered under the interface the domain asks for.
                    single { events } bind EventDispatcher::class
                    single { auth } bind AuthRepository::class
                    single { userRepository } bind UserRepository::class
                    single { configRepository } bind ConfigRepository::class
                    single { languages } bind LanguageRepository::class
                    single { wordUsageRepository } bind WordUsageRepository::class
                    single { statsRepository } bind TranscriptionStatsRepository::class
                    single { meetingNotesRepository } bind MeetingNotesRepository::class
                    single { subscriptionRepository } bind SubscriptionRepository::class
                    single { aiText } bind AITextRepository::class
                    single { templates } bind PromptTemplatesRepository::class
                    single { personalization } bind PersonalizationRepository::class
                    single { sessionsRepository } bind TranscriptionSessionsRepository::class
                    single { audioFiles } bind AudioFilesRepository::class
                    single { referrals } bind ReferralRepository::class
                    single { languageSync } bind Synchronizable::class
                    single { microphones } bind MicrophoneRepository::class
                    single { recorder } bind AudioRecorder::class
                    single { fileWriter } bind AudioFileWriter::class
                    // Start and stop sounds do nothing.
                    single<RecordingSoundPlayer> { object : RecordingSoundPlayer {
                        override fun playStartSound() = Unit
                        override fun playStopSound() = Unit
                    } }
                    single { speechToText } bind SpeechToTextRepository::class
                    single { notesRepository } bind NotesRepository::class
                    single { sttProviders } bind SttProviderRepository::class
                    // Registered as PlatformProvider, the class the anonymous object extends.
                    single<PlatformProvider> { platformProvider }
                    single { triggerKeys } bind TriggerKeyProvider::class
                },
            )
        }.koin
    }
}
