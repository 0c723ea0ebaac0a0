/*
 * Tests the data layer's rules one at a time, each with hand-built objects rather than the Koin
 * graph. The rules covered are error mapping in runSafely, referral code creation against a mocked
 * HTTP engine, speech provider choice, custom term merging and profile import, offline and
 * multi-page transcription history, history clearing, Soniox token accumulation with filler
 * stripping, and the speech-to-text repository's flow handling. Tests that need storage use a real
 * AppDatabase file inside a JUnit temp directory, created lazily on first use so that the
 * directory is injected by then.
 */
package com.almefen.flow.core.data

import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.paging.PagingSource
import com.almefen.flow.core.data.audio.network.api.SessionsPage
import com.almefen.flow.core.data.audio.network.api.TranscriptionSessionsApi
import com.almefen.flow.core.data.audio.network.dto.SonioxResponse
import com.almefen.flow.core.data.audio.network.dto.SonioxToken
import com.almefen.flow.core.data.audio.network.mapper.SonioxTokenAccumulator
import com.almefen.flow.core.data.audio.network.mapper.toEntity
import com.almefen.flow.core.data.audio.repository.DefaultSpeechToTextRepository
import com.almefen.flow.core.data.audio.repository.DefaultTranscriptionSessionsRepository
import com.almefen.flow.core.data.audio.source.TranscriptionSessionsRemotePagingSource
import com.almefen.flow.core.data.audio.strategy.SpeechToTextStrategy
import com.almefen.flow.core.data.auth.network.api.UserApi
import com.almefen.flow.core.data.auth.network.dto.UserDto
import com.almefen.flow.core.data.auth.repositories.DefaultUserRepository
import com.almefen.flow.core.data.database.AppDatabase
import com.almefen.flow.core.data.di.DataModule
import com.almefen.flow.core.data.personalization.mapper.PersonalizationMapper
import com.almefen.flow.core.data.personalization.repository.DefaultPersonalizationRepository
import com.almefen.flow.core.data.referral.network.api.DefaultReferralApi
import com.almefen.flow.core.data.sttprovider.network.SttFeatureDto
import com.almefen.flow.core.data.sttprovider.network.SttProviderApi
import com.almefen.flow.core.data.sttprovider.network.SttProviderDto
import com.almefen.flow.core.data.sttprovider.network.SttProviderFeatureDto
import com.almefen.flow.core.data.sttprovider.network.SttProviderLanguageDto
import com.almefen.flow.core.data.sttprovider.repository.DefaultSttProviderRepository
import com.almefen.flow.core.data.utils.runSafely
import com.almefen.flow.core.domain.audio.entities.AudioFormat
import com.almefen.flow.core.domain.audio.entities.TranscriptionFrame
import com.almefen.flow.core.domain.audio.entities.TranscriptionSegment
import com.almefen.flow.core.domain.audio.entities.TranscriptionSession
import com.almefen.flow.core.domain.audio.enums.SpeechToTextFeature
import com.almefen.flow.core.domain.audio.enums.SpeechToTextProvider
import com.almefen.flow.core.domain.audio.text.VerbalFillerStripper
import com.almefen.flow.core.domain.auth.events.AuthEvent
import com.almefen.flow.core.domain.auth.events.AuthEventHandler
import com.almefen.flow.core.domain.config.entity.LocalConfig
import com.almefen.flow.core.domain.config.entity.UserConfig
import com.almefen.flow.core.domain.ENGLISH
import com.almefen.flow.core.domain.coroutines.DefaultCoroutineContextProvider
import com.almefen.flow.core.domain.personalization.entities.CustomTerm
import com.almefen.flow.core.domain.sttprovider.repository.SttProviderRepository
import com.almefen.flow.core.domain.sttprovider.usecase.ResolveProviderUseCase
import com.almefen.flow.core.domain.unused
import com.almefen.flow.core.domain.values.AccountError
import com.almefen.flow.core.domain.values.AuthError
import com.almefen.flow.core.domain.values.NetworkError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError
import com.almefen.flow.core.domain.values.get
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.TextContent
import io.ktor.http.headersOf
import java.io.IOException
import java.net.SocketTimeoutException
import java.nio.file.Path
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class DataRulesTest {
    @TempDir
    lateinit var dir: Path

    /**
     * JUnit makes a new test instance per method, so each test that touches this gets its own
     * database file in its own temp directory.
     */
    private val database by lazy { AppDatabase.Builder(dir.resolve("flow.db").toString()).build() }

    @Test
    fun `runSafely maps failures by their message and lets cancellation through`() {
        fun failWith(e: Throwable) = (runSafely<Unit> { throw e } as Result.Failure).error
        // A timeout is also found through the cause: the outer IOException only wraps the
        // SocketTimeoutException.
        assertTrue(failWith(IOException("wrapped", SocketTimeoutException())) is NetworkError.Timeout)
        assertTrue(failWith(HttpRequestTimeoutException("url", 1)) is NetworkError.Timeout)
        // Each of these message strings maps to one specific error, and a message matching none of
        // them becomes UnknownError.
        assertEquals(AccountError.ActiveSubscription, failWith(Exception("active_subscription")))
        assertEquals(AuthError.SessionExpired, failWith(Exception("PGRST301: JWT expired")))
        assertEquals(AuthError.InvalidCredentials, failWith(Exception("Invalid login credentials")))
        assertEquals(NetworkError.UserAlreadyExists, failWith(Exception("User already registered")))
        assertEquals(AuthError.UserNotFound, failWith(Exception("user_not_found")))
        assertTrue(failWith(Exception("boom")) is UnknownError)
        assertEquals(Result.Success(3), runSafely { 3 })
        // Cancellation must be rethrown, not turned into a Failure, or a cancelled coroutine would
        // carry on as if the call had merely failed.
        assertThrows(CancellationException::class.java) { runSafely { throw CancellationException("stop") } }
    }

    @Test
    fun `a new referral code is four letters of the email and four digits, drawn again when taken`() = runBlocking {
        var lookups = 0
        var inserted: String? = null
        // Answers every request: GETs are lookups of a candidate code, and anything else is the
        // insert, whose body is captured and echoed back.
        val engine = MockEngine { request ->
            val json = if (request.method == HttpMethod.Get) {
                // The first candidate is taken; the second is free.
                if (lookups++ == 0) """[{"id":"x","user_id":"other","referral_code":"taken"}]""" else "[]"
            } else {
                inserted = (request.body as TextContent).text
                // Pulls the code out of the JSON insert body, so the mock returns the same code
                // the API chose.
                val code = Regex("\"referral_code\":\"(\\w+)\"").find(inserted!!)!!.groupValues[1]
                """[{"id":"r1","user_id":"u1","referral_code":"$code"}]"""
            }
            respond(json, HttpStatusCode.OK, headersOf("Content-Type", "application/json"))
        }
        // The URL is never contacted, because every request goes to the MockEngine set as
        // httpEngine.
        val supabase = createSupabaseClient("http://127.0.0.1:1", "key") {
            httpEngine = engine
            install(Postgrest)
        }
        val code = DefaultReferralApi(supabase).createReferralCode("u1", "jo@example.com")
        assertTrue(Regex("JO\\d{4}").matches(code.referralCode), code.referralCode)
        assertEquals(2, lookups)
        assertTrue(inserted!!.contains("\"user_id\":\"u1\""))
    }

    @Test
    fun `the provider is the one with every required feature and language, else Soniox`() = runBlocking {
        val api = object : SttProviderApi {
            override suspend fun getProviders() = listOf(SttProviderDto("soniox", "Soniox"), SttProviderDto("deepgram", "Deepgram"))
            override suspend fun getFeatures() = listOf(SttFeatureDto("auto_detect", "Auto"), SttFeatureDto("translation", "T"))
            // Soniox has en and es, Deepgram has en and de, and only Deepgram has auto_detect; no
            // provider lists translation.
            override suspend fun getProviderLanguages() = listOf("soniox" to "en", "soniox" to "es", "deepgram" to "en", "deepgram" to "de")
                .map { SttProviderLanguageDto(it.first, it.second) }
            override suspend fun getProviderFeatures() = listOf(SttProviderFeatureDto("deepgram", "auto_detect"))
        }
        val repository = DefaultSttProviderRepository(api, database.sttProviderDao())
        // sync runs first to fill the local DAO from the API before any question is asked.
        assertEquals(Result.Success(Unit), repository.sync())
        val auto = setOf(SpeechToTextFeature.AUTO_DETECT)
        // de is listed only for Deepgram, so Deepgram is chosen; es is listed only for Soniox; fr
        // is listed for no one and falls back to Soniox.
        assertEquals(SpeechToTextProvider.DEEPGRAM, repository.resolveProvider(listOf("de"), emptySet()).get())
        assertEquals(SpeechToTextProvider.SONIOX, repository.resolveProvider(listOf("es"), emptySet()).get())
        assertEquals(SpeechToTextProvider.SONIOX, repository.resolveProvider(listOf("fr"), emptySet()).get())
        // With AUTO_DETECT required, Deepgram, the only provider with that feature, is expected
        // even though it has no es row.
        assertEquals(SpeechToTextProvider.DEEPGRAM, repository.resolveProvider(listOf("es"), auto).get())
        // No provider has translation, so the fallback Soniox is returned.
        assertEquals(SpeechToTextProvider.SONIOX, repository.resolveProvider(listOf("en"), setOf(SpeechToTextFeature.TRANSLATION)).get())
        assertEquals(false, repository.isFeatureSupportedForLanguages(SpeechToTextFeature.TRANSLATION, listOf("en")).get())
        // The supported codes are the union over both providers, with en counted once.
        assertEquals(setOf("de", "en", "es"), repository.getSupportedLanguageCodes().get())
    }

    @Test
    fun `custom terms are kept once per spoken form, and a profile survives export and import`() = runBlocking {
        val json = DataModule().json()
        val repository = DefaultPersonalizationRepository(database.userDictationProfileDao(), PersonalizationMapper(json), json)
        // kotlin and Kotlin count as one spoken form, so the expected single term keeps the later
        // pair and carries 2 in its third field. Removing KTOR drops ktor, ignoring case the same
        // way.
        repository.addCustomTerm("u1", CustomTerm("kotlin", "Kotlin"))
        repository.addCustomTerm("u1", CustomTerm("Kotlin", "KOTLIN"))
        repository.addCustomTerm("u1", CustomTerm("ktor", "Ktor"))
        repository.removeCustomTerm("u1", "KTOR")
        assertEquals(listOf(CustomTerm("Kotlin", "KOTLIN", 2)), repository.getCustomTerms("u1").get())

        // The exported text is imported under u2; the profile's user id becomes u2 and the terms
        // carry over unchanged.
        val exported = repository.exportProfile("u1").get()
        assertEquals(Result.Success(Unit), repository.importProfile("u2", exported))
        val imported = repository.getProfile("u2").get()
        assertEquals("u2", imported.userId)
        assertEquals(listOf(CustomTerm("Kotlin", "KOTLIN", 2)), imported.customTerms)
        // Malformed JSON must come back as a Failure, not as an exception.
        assertTrue(repository.importProfile("u3", "{not json") is Result.Failure)
    }

    /**
     * Every page fetch fails with an IOException, while upsert and delete return without effect,
     * so paging has to fall back to local rows.
     */
    private val offline = object : TranscriptionSessionsApi {
        override suspend fun getSessionsPaged(userId: String, offset: Int, limit: Int): SessionsPage = throw IOException("offline")
        override suspend fun upsertSession(session: com.almefen.flow.core.data.audio.network.dto.TranscriptionSessionDto) = Unit
        override suspend fun deleteSession(sessionId: String) = Unit
        override suspend fun getSessionById(sessionId: String) = null
    }

    /**
     * Inserts s1..sN for u1 with timestamps of i × 1000, so the highest number is the newest row.
     */
    private suspend fun insertSessions(count: Int) = (1..count).forEach { i ->
        database.transcriptionSessionDao()
            .insertSession(TranscriptionSession("s$i", "u1", null, null, null, null, "text $i", null, "en", null, 2, null, null, i * 1000L, i * 1000L).toEntity())
    }

    @Test
    fun `the history pages from local rows when the backend cannot be reached`() = runBlocking {
        val dao = database.transcriptionSessionDao()
        insertSessions(3)
        val source = TranscriptionSessionsRemotePagingSource(offline, dao, "u1")
        val page = source.load(PagingSource.LoadParams.Refresh(key = null, loadSize = 2, placeholdersEnabled = false))
            as PagingSource.LoadResult.Page
        // Rows come newest first: of s1..s3 with loadSize 2, the first page is s3 and s2, and the
        // next key is 1.
        assertEquals(listOf("s3", "s2"), page.data.map { it.id })
        assertEquals(1, page.nextKey)
    }

    @Test
    fun `the history shows each session once as its pages load`() = runBlocking {
        insertSessions(70)
        val noAuthEvents = object : AuthEventHandler { override suspend fun listen() = emptyFlow<AuthEvent>() }
        val repository = DefaultTranscriptionSessionsRepository(offline, database.transcriptionSessionDao(), noAuthEvents, DefaultCoroutineContextProvider())
        val presenter = object : PagingDataPresenter<TranscriptionSession>(Dispatchers.Default) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<TranscriptionSession>) = Unit
        }
        // collectLatest never completes on its own, so this job is cancelled after the wait;
        // otherwise runBlocking would not return.
        val pages = launch(Dispatchers.Default) { repository.getTranscriptionSessionsPaged("u1").collectLatest(presenter::collectFrom) }
        withTimeout(10_000) {
            // Reading the last item asks for the next page, as the history list does while scrolling.
            while (presenter.loadStateFlow.value?.append?.endOfPaginationReached != true) {
                // Indexing the presenter is what signals access to Paging; reading only the size
                // would not trigger an append.
                if (presenter.size > 0) presenter[presenter.size - 1]
                delay(20)
            }
        }
        pages.cancel()
        // All 70 ids must appear newest first and exactly once; a row repeated across page
        // boundaries would make the list longer.
        assertEquals((70 downTo 1).map { "s$it" }, presenter.snapshot().items.map { it.id })
    }

    @Test
    fun `deleting the history clears the backend's copy and this device's`() = runBlocking {
        insertSessions(2)
        var remoteCleared = false
        val api = object : UserApi {
            override suspend fun getByAuthId(authId: String) = null
            override suspend fun upsert(user: UserDto) = Unit
            override suspend fun clearHistory() { remoteCleared = true }
        }
        // clearHistory must reach both the remote API and the local sessions table: the flag shows
        // the remote call, and u1 is left with no local rows.
        assertEquals(Result.Success(Unit), DefaultUserRepository(api, database.userDao()).clearHistory())
        assertTrue(remoteCleared)
        assertEquals(0, database.transcriptionSessionDao().getSessionsSync("u1", 10, 0).size)
    }

    @Test
    fun `Soniox tokens become final and interim segments, without fillers`() {
        val accumulator = SonioxTokenAccumulator()
        fun tokens(vararg pairs: Pair<String, Boolean>) = SonioxResponse(pairs.map { SonioxToken(it.first, it.second) })
        // Interim tokens are joined as received and are not stripped here, so the filler stays in
        // the interim text.
        val interim = accumulator.process(tokens("Um" to false, " hello" to false)) as TranscriptionFrame.Result
        assertEquals(TranscriptionSegment("Um hello", isFinal = false), interim.segment)

        // All tokens are final: the translation token goes to the segment's translation, and the
        // <fin> token adds no text.
        val final = accumulator.process(
            SonioxResponse(listOf(SonioxToken("Um,", true), SonioxToken(" hello there", true), SonioxToken(" hola", true, "translation"), SonioxToken("<fin>", true)))
        )
        val stripped = VerbalFillerStripper.stripFrame(final) as TranscriptionFrame.Result
        assertEquals(TranscriptionSegment("hello there", isFinal = true, translation = "hola"), stripped.segment)
        // The accumulated transcript keeps the filler and leaves out the translation and the
        // marker; stripping applies only to the frame.
        assertEquals("Um, hello there", accumulator.transcript)
        accumulator.process(tokens(" gen" to true))
        // Token text carries its own spacing, so " gen" and "eral" join into one word.
        accumulator.process(tokens("eral" to true))
        assertEquals("Um, hello there general", accumulator.transcript)
        // Fillers are removed as whole words together with the space or comma pair around them.
        // Humming stays, and a filler before a full stop goes with its space.
        assertEquals("So I think, we should go.", VerbalFillerStripper.strip("So uh I think, umm, we should erm go."))
        assertEquals("Humming is fine", VerbalFillerStripper.strip("Humming is fine"))
        assertEquals("Go now. Then stop.", VerbalFillerStripper.strip("Go now um. Then stop."))
    }

    @Test
    fun `a speech-to-text session hands on the strategy's frames, a failure as one Failure, and stops when the collector does`() = runBlocking {
        // The flow reads this each time it is collected, because the flow builder is cold, so
        // setting it between sessions changes only later sessions.
        var failure: Exception? = null
        val strategy = object : SpeechToTextStrategy {
            override fun startTranscription(
                sessionId: String, userConfig: UserConfig, localConfig: LocalConfig, audioFormat: AudioFormat, audioSource: ReceiveChannel<ByteArray>,
            ) = flow {
                listOf("one", "two").forEach { emit(Result.Success(TranscriptionFrame.Result(TranscriptionSegment(it, isFinal = true)))) }
                failure?.let { throw it }
            }
            override suspend fun cleanup() = Unit
        }
        // Only resolveProvider is overridden, always answering SONIOX, so the strategy map needs
        // only that one entry.
        val providers = object : SttProviderRepository by unused() {
            override suspend fun resolveProvider(languageCodes: List<String>, requiredFeatures: Set<SpeechToTextFeature>) =
                Result.Success(SpeechToTextProvider.SONIOX)
        }
        val repository = DefaultSpeechToTextRepository(mapOf(SpeechToTextProvider.SONIOX to strategy), ResolveProviderUseCase(providers))
        fun session(id: String) = repository.startTranscription(
            id, UserConfig(listOf(ENGLISH), false, false, false, null), LocalConfig("u1"), AudioFormat("pcm_s16le", 16000, 1),
        )
        // first() takes one frame and then cancels collection, which must stop the strategy's flow
        // without an error.
        assertEquals("one", ((session("s1").first().get() as TranscriptionFrame.Result).segment.text))
        failure = IOException("closed")
        // The session gives two frames, then one Failure: the thrown IOException is wrapped as
        // UnknownError instead of ending the flow with an exception.
        val results = session("s2").toList()
        assertEquals(3, results.size)
        assertEquals(UnknownError(failure!!), (results.last() as Result.Failure).error)
    }
}
