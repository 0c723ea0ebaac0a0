/*
 * Checks each view model's rules against the app's Koin graph from `Fakes`, with several
 * repositories and platform services replaced by objects defined in `setUp`. Those objects keep
 * their data in this class's fields (notes, subscription, microphones, checkpoint, reported
 * errors, microphone permission). A test can therefore set a field before it asks Koin for a view
 * model and then inspect the field afterwards. `Main` is set to an `UnconfinedTestDispatcher`, so
 * work dispatched on Main runs right away and many assertions read state straight after `onEvent`.
 * Work on other dispatchers is waited for with `eventually`, or with `firstOf` for effects.
 */
package com.almefen.flow.core.presentation

import androidx.lifecycle.SavedStateHandle
import com.almefen.flow.core.domain.ENGLISH
import com.almefen.flow.core.domain.Fakes
import com.almefen.flow.core.domain.SPANISH
import com.almefen.flow.core.domain.deeplinks.DeepLink
import com.almefen.flow.core.domain.audio.entities.Microphone
import com.almefen.flow.core.domain.audio.entities.PromptBundle
import com.almefen.flow.core.domain.audio.entities.TranscriptionStats
import com.almefen.flow.core.domain.audio.repository.AITextRepository
import com.almefen.flow.core.domain.audio.repository.MicrophoneRepository
import com.almefen.flow.core.domain.audio.repository.TranscriptionStatsRepository
import com.almefen.flow.core.domain.config.entity.ThemeMode
import com.almefen.flow.core.domain.config.usecase.UpdateLocalConfigUseCase
import com.almefen.flow.core.domain.events.EnvelopeEventDispatcher
import com.almefen.flow.core.domain.events.Event
import com.almefen.flow.core.domain.events.EventDispatcher
import com.almefen.flow.core.domain.events.UserLoggedOut
import com.almefen.flow.core.domain.meeting.entities.MeetingNote
import com.almefen.flow.core.domain.meeting.repositories.MeetingNotesRepository
import com.almefen.flow.core.domain.models.BillingCycle
import com.almefen.flow.core.domain.models.SubscriptionPlan
import com.almefen.flow.core.domain.models.SubscriptionStatus
import com.almefen.flow.core.domain.models.UsageStats
import com.almefen.flow.core.domain.models.UserSubscription
import com.almefen.flow.core.domain.notes.entities.Note
import com.almefen.flow.core.domain.notes.repositories.NotesRepository
import com.almefen.flow.core.domain.referral.entities.ReferralCode
import com.almefen.flow.core.domain.referral.entities.ReferralHistory
import com.almefen.flow.core.domain.referral.repositories.ReferralRepository
import com.almefen.flow.core.domain.subscription.repository.SubscriptionRepository
import com.almefen.flow.core.domain.unused
import com.almefen.flow.core.domain.update.AppUpdater
import com.almefen.flow.core.domain.update.UpdateInfo
import com.almefen.flow.core.domain.values.AppError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.presentation.errors.ErrorReporter
import com.almefen.flow.core.presentation.features.home.HomeEvent
import com.almefen.flow.core.presentation.features.home.HomeViewModel
import com.almefen.flow.core.presentation.features.main.MainContract
import com.almefen.flow.core.presentation.features.main.MainViewModel
import com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorEffect
import com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorEvent
import com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorViewModel
import com.almefen.flow.core.presentation.features.notes.meeting.MeetingRecorderEffect
import com.almefen.flow.core.presentation.features.notes.meeting.MeetingRecorderEvent
import com.almefen.flow.core.presentation.features.notes.meeting.MeetingRecorderState
import com.almefen.flow.core.presentation.features.notes.meeting.MeetingRecorderViewModel
import com.almefen.flow.core.presentation.features.onboarding.OnboardingEffect
import com.almefen.flow.core.presentation.features.onboarding.OnboardingBlock
import com.almefen.flow.core.presentation.features.onboarding.OnboardingEvent
import com.almefen.flow.core.presentation.features.onboarding.OnboardingViewModel
import com.almefen.flow.core.presentation.features.permission.recovery.PermissionRecoveryEffect
import com.almefen.flow.core.presentation.features.permission.recovery.PermissionRecoveryEvent
import com.almefen.flow.core.presentation.features.permission.recovery.PermissionRecoveryMode
import com.almefen.flow.core.presentation.features.permission.recovery.PermissionRecoveryViewModel
import com.almefen.flow.core.presentation.features.referral.ReferralEvent
import com.almefen.flow.core.presentation.features.referral.ReferralViewModel
import com.almefen.flow.core.presentation.features.root.RootEffect
import com.almefen.flow.core.presentation.features.root.RootViewModel
import com.almefen.flow.core.presentation.features.setting.SettingsContract
import com.almefen.flow.core.presentation.features.setting.SettingsEvent
import com.almefen.flow.core.presentation.features.setting.SettingsViewModel
import com.almefen.flow.core.presentation.features.setting.ai.AiProcessingContract
import com.almefen.flow.core.presentation.features.setting.ai.AiProcessingEffect
import com.almefen.flow.core.presentation.features.setting.ai.AiProcessingEvent
import com.almefen.flow.core.presentation.features.setting.ai.AiProcessingViewModel
import com.almefen.flow.core.presentation.features.setting.hotkeys.HotkeysEvent
import com.almefen.flow.core.presentation.features.setting.hotkeys.HotkeysViewModel
import com.almefen.flow.core.presentation.features.setting.language.LanguageEvent
import com.almefen.flow.core.presentation.features.setting.language.LanguageViewModel
import com.almefen.flow.core.presentation.features.setting.microphone.MicrophoneEvent
import com.almefen.flow.core.presentation.features.setting.microphone.MicrophoneViewModel
import com.almefen.flow.core.presentation.features.setting.pages.account.AccountEffect
import com.almefen.flow.core.presentation.features.setting.pages.account.AccountEvent
import com.almefen.flow.core.presentation.features.setting.pages.account.AccountViewModel
import com.almefen.flow.core.presentation.features.setting.pages.billing.PlansAndBillingEvent
import com.almefen.flow.core.presentation.features.setting.pages.billing.PlansAndBillingViewModel
import com.almefen.flow.core.presentation.features.update.UpdateEvent
import com.almefen.flow.core.presentation.features.update.UpdateState
import com.almefen.flow.core.presentation.features.update.UpdateViewModel
import com.almefen.flow.core.presentation.navigation.DeeplinkManager
import com.almefen.flow.core.presentation.navigation.Destination
import com.almefen.flow.core.presentation.platform.audio.RecordingTrigger
import com.almefen.flow.core.presentation.platform.audio.RecordingTriggerManager
import com.almefen.flow.core.presentation.platform.onboarding.OnboardingCheckpoint
import com.almefen.flow.core.presentation.platform.onboarding.OnboardingCheckpointStore
import com.almefen.flow.core.presentation.platform.permission.Permission
import com.almefen.flow.core.presentation.platform.permission.PermissionChecker
import com.almefen.flow.core.presentation.platform.permission.PermissionRequester
import com.almefen.flow.core.presentation.platform.permission.PermissionStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/** Each view model's rules: an event changes the state or sends an effect, through the app's Koin wiring. */
@OptIn(ExperimentalCoroutinesApi::class)
class ViewModelsTest {
    /**
     * A new `Fakes` for each test instance, so the users, local config and recorded lists start
     * fresh in every test.
     */
    private val fakes = Fakes()
    /**
     * Handed to the Koin graph, so the hotkey view model and trigger manager see the key presses
     * the hotkey test makes.
     */
    private val keys = FakeKeys()
    /**
     * Backing store for the `NotesRepository` override below: save puts a note under its id,
     * delete removes it, and get reads it.
     */
    private val notes = ConcurrentHashMap<String, Note>()
    /**
     * What the subscription repository returns for any user; `null` until a test sets it with
     * `paid`.
     */
    private var subscription: UserSubscription? = null
    /**
     * Two devices; the first doubles as the default microphone, so a selection starts on `mic1`.
     */
    private val microphones = listOf(Microphone("mic1", "Built-in"), Microphone("mic2", "Headset"))
    /**
     * Onboarding checkpoint shared with the store override; tests set it beforehand or read it
     * afterwards.
     */
    private val checkpoint = MutableStateFlow(OnboardingCheckpoint.NONE)
    /**
     * Every error reported through the `ErrorReporter` override is appended here.
     */
    private val reported = CopyOnWriteArrayList<AppError>()
    /**
     * `Denied` until the requester override grants it; the checker override returns whatever is
     * stored here.
     */
    private var microphoneStatus: PermissionStatus = PermissionStatus.Denied
    /**
     * Assigned in `setUp` before each test.
     */
    private lateinit var koin: Koin

    @BeforeEach
    fun setUp() {
        // `Main` is replaced before the graph and any view model are created.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // Passing `keys` makes the graph's keyboard monitoring come from the same fake that the
        // tests press.
        koin = fakes.presentationKoin(keys = keys)
        // `allowOverride` lets these bindings replace the ones `Fakes` already registered.
        koin.loadModules(listOf(module {
            single<NotesRepository> { object : NotesRepository by unused() {
                override suspend fun save(note: Note) = Result.Success(Unit).also { notes[note.id] = note }
                override suspend fun deleteNoteById(noteId: String) = Result.Success(Unit).also { notes.remove(noteId) }
                /**
                 * `getValue` throws for an unknown id, so opening a note that was never saved
                 * fails loudly.
                 */
                override suspend fun getNoteById(noteId: String) = Result.Success(notes.getValue(noteId))
            } }
            single<SubscriptionRepository> { object : SubscriptionRepository by unused() {
                /**
                 * This repository uses the standard library `Result` rather than the domain one,
                 * hence the qualified name.
                 */
                override suspend fun getAvailablePlans() = kotlin.Result.success(listOf(plan))
                override suspend fun getUserSubscription(userId: String) = kotlin.Result.success(subscription)
            } }
            single<MicrophoneRepository> { object : MicrophoneRepository by unused() {
                override suspend fun getAvailableMicrophones() = Result.Success(microphones)
                override suspend fun getDefaultMicrophone() = Result.Success(microphones[0])
                override suspend fun resolveMicrophone(microphoneId: String) = Result.Success(microphones.first { it.id == microphoneId })
            } }
            single<TranscriptionStatsRepository> { object : TranscriptionStatsRepository by unused() {
                /**
                 * Stats with 900 words, which the home test reads back.
                 */
                override fun observeByUserId(userId: String): Flow<TranscriptionStats?> = flowOf(TranscriptionStats("t", userId, 120.0, 30.0, 900))
                /**
                 * `fetch` finds nothing, so the stats shown come only from the observed flow.
                 */
                override suspend fun fetch(userId: String) = Result.Success(null)
            } }
            // Delegates to the fakes' referrals, overriding only history and code use.
            single<ReferralRepository> { object : ReferralRepository by fakes.referrals {
                /**
                 * A single invite, which is what makes the referral count 1 in the referral test.
                 */
                override suspend fun getReferralHistory(userId: String) = Result.Success(listOf(ReferralHistory("h1", userId, "u2", "ABC", true, 7, "2026-01-01")))
                override suspend fun hasUsedReferralCode(userId: String) = Result.Success(false)
            } }
            single<AppUpdater> { object : AppUpdater {
                /**
                 * Always offers version `2.0.0`, the version the update test dismisses.
                 */
                override suspend fun checkForUpdate() = Result.Success(UpdateInfo("2.0.0", isMandatory = false, downloadUrl = null))
            } }
            single<OnboardingCheckpointStore> { object : OnboardingCheckpointStore {
                /**
                 * Exposes the test's own `StateFlow`, so what the view model sets is visible in
                 * `checkpoint.value`.
                 */
                override val checkpoint = this@ViewModelsTest.checkpoint
                override fun fetch() = Unit
                override fun setCheckpoint(checkpoint: OnboardingCheckpoint) {
                    this@ViewModelsTest.checkpoint.value = checkpoint
                }
            } }
            single<PermissionChecker> { object : PermissionChecker {
                override fun permissions() = listOf(Permission.Microphone)
                override fun check(permission: Permission) = microphoneStatus
                override fun markExplanationSeen(permission: Permission) = Unit
            } }
            single<PermissionRequester> { object : PermissionRequester {
                /**
                 * Granting also updates `microphoneStatus`, so a later `check` reports `Granted`.
                 */
                override suspend fun request(permission: Permission) = PermissionStatus.Granted.also { microphoneStatus = it }
                override fun openSettings(permission: Permission) = Unit
            } }
            single<ErrorReporter> { object : ErrorReporter {
                /**
                 * An empty `errors` flow; reports are only collected in `reported`.
                 */
                override val errors = flowOf<AppError>()
                override fun report(error: AppError) {
                    reported += error
                }
            } }
        }), allowOverride = true)
    }

    /**
     * Restores `Main`, so the test dispatcher doesn't leak into other test classes.
     */
    @AfterEach
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Blocks for the first value, throwing if nothing arrives within 5 seconds, so a missing
     * effect fails instead of hanging.
     */
    private fun <T> firstOf(flow: Flow<T>): T = runBlocking { withTimeout(5_000) { flow.first() } }

    @Test
    fun `root sends the user to sign-in, onboarding or the main screen, and back to sign-in after signing out`() {
        // Signed out, the root effect is the login screen.
        fakes.loggedIn = false
        assertEquals(RootEffect.HandleDeeplink(Destination.Root.Login()), firstOf(koin.get<RootViewModel>().also { it.start() }.effect))
        fakes.loggedIn = true
        // Signed in but not onboarded leads to onboarding; once `onboarded` is set, the next root
        // goes to main.
        assertEquals(RootEffect.HandleDeeplink(Destination.Root.Onboarding), firstOf(koin.get<RootViewModel>().also { it.start() }.effect))
        fakes.localConfig = fakes.localConfig.copy(onboarded = true)
        val root = koin.get<RootViewModel>().also { it.start() }
        assertEquals(RootEffect.HandleDeeplink(Destination.Root.Main), firstOf(root.effect))
        // The fakes' event flow is cast to its mutable type to emit a sign-out as if it had been
        // dispatched.
        runBlocking { (fakes.events.events as MutableSharedFlow<Event>).emit(UserLoggedOut) }
        // The same root keeps listening after its first effect and sends the user back to sign-in.
        assertEquals(RootEffect.HandleDeeplink(Destination.Root.Login()), firstOf(root.effect))
    }

    @Test
    fun `main syncs on entry and shows the plan, home shows stats and the hold keys`() {
        // An active subscription to plan `p1`, whose name `pro` the main state shows.
        subscription = paid(SubscriptionStatus.ACTIVE)
        val main = koin.get<MainViewModel>()
        // Checking local data runs a sync, which ends with `isSyncing` false and the languages
        // synced.
        main.setAction(MainContract.Action.CheckLocalData(Unit))
        assertEquals(MainContract.State(currentPlanName = "pro", isSyncing = false), main.state.value)
        assertTrue("languages" in fakes.synced)

        val home = koin.get<HomeViewModel>()
        home.onEvent(HomeEvent.Initialize)
        // The default hold keys, shown on the home screen.
        assertEquals(listOf("Ctrl", "Alt"), home.state.value.holdKeys)
        // The 900 words come from the stats repository override.
        assertEquals(900, home.state.value.stats?.words)
        // Loading has finished once the stats are in the state.
        assertFalse(home.state.value.isLoading)
    }

    @Test
    fun `settings toggles land in the user and local config`() {
        val settings = koin.get<SettingsViewModel>()
        settings.setAction(SettingsContract.Action.InitializeState(Unit))
        // The fake user starts with privacy mode on.
        assertTrue(settings.state.value.privacyMode)
        settings.onEvent(SettingsEvent.TogglePrivacyMode)
        settings.onEvent(SettingsEvent.ToggleBubble)
        settings.onEvent(SettingsEvent.ChangeThemeMode(ThemeMode.DARK))
        // Privacy mode is stored in the user config of `u1`.
        assertFalse(fakes.users.getValue("u1").privacyMode)
        // `appVersion` is copied from the state itself, so only the other fields are compared;
        // interaction sounds stay on, untouched.
        assertEquals(SettingsContract.State(settings.state.value.appVersion, privacyMode = false, interactionSounds = true, bubbleEnabled = false, themeMode = ThemeMode.DARK), settings.state.value)
    }

    @Test
    fun `AI processing saves translation choices and tells when saving fails`() {
        val ai = koin.get<AiProcessingViewModel>()
        ai.setAction(AiProcessingContract.Action.InitializeState(Unit))
        // The fake user's translation target is Spanish.
        assertEquals(SPANISH, ai.state.value.translationTargetLanguage)
        ai.onEvent(AiProcessingEvent.ShowLanguageDialog)
        ai.onEvent(AiProcessingEvent.ChangeTranslationTargetLanguage(ENGLISH))
        // Choosing English saves the language code `en` in the user config and closes the picker.
        assertEquals("en", fakes.users.getValue("u1").translationTargetLanguage)
        assertFalse(ai.state.value.showLanguagePickerDialog)
        ai.onEvent(AiProcessingEvent.ToggleTranslation)
        // Translation lives in the local config, and the state follows it.
        assertTrue(ai.state.value.enableTranslation && fakes.localConfig.enableTranslation)

        // With config saves failing, the toggle shows a message, and the state keeps the old value
        // instead of the unsaved one.
        fakes.configSaveFails = true
        ai.onEvent(AiProcessingEvent.ToggleLiveTranscription)
        assertTrue(firstOf(ai.effect) is AiProcessingEffect.ShowMessage)
        assertFalse(ai.state.value.liveTranscription)
    }

    @Test
    fun `AI processing shows a local config change made elsewhere, as by the bubble`() {
        // Swaps the event dispatcher for `EnvelopeEventDispatcher` before the view model is
        // created.
        koin.loadModules(listOf(module { single<EventDispatcher> { EnvelopeEventDispatcher() } }), allowOverride = true)
        val ai = koin.get<AiProcessingViewModel>()
        ai.setAction(AiProcessingContract.Action.InitializeState(Unit))
        assertFalse(ai.state.value.enableTranslation)
        // The change goes through the use case, not the view model, yet the view model's state
        // picks it up.
        runBlocking { koin.get<UpdateLocalConfigUseCase>().invoke { it.copy(enableTranslation = true) } }
        eventually { ai.state.value.enableTranslation }
    }

    @Test
    fun `hotkeys are recorded from the keys pressed, saved only when valid, and reset to the default`() {
        val hotkeys = koin.get<HotkeysViewModel>()
        hotkeys.onEvent(HotkeysEvent.EditHoldHotkeys)
        // While editing, a pressed key is shown as a temporary hold key.
        keys.press("Q")
        eventually { hotkeys.state.value.temporaryHoldHotkeyNames == listOf("Q") }
        hotkeys.onEvent(HotkeysEvent.SaveHotkeys)
        // Saving is refused and the saved trigger keys stay empty.
        assertEquals(emptyList<String>(), fakes.localConfig.triggerHotkeys) // Q alone is no trigger key

        hotkeys.onEvent(HotkeysEvent.EditHoldHotkeys)
        // The repeated Meta appears only once in the temporary list, and it is shown as `Super`.
        keys.press("Meta", "Shift", "Meta")
        eventually { hotkeys.state.value.temporaryHoldHotkeyNames == listOf("Super", "Shift") }
        // The toggle hotkey is always the hold keys plus Space.
        assertEquals(listOf("Super", "Shift", "Space"), hotkeys.state.value.temporaryToggleHotkeyNames)
        hotkeys.onEvent(HotkeysEvent.SaveHotkeys)
        // The saved config keeps the key names as pressed (`Meta`), not the display name, and
        // saving ends editing.
        assertEquals(listOf("Meta", "Shift"), fakes.localConfig.triggerHotkeys)
        assertFalse(hotkeys.state.value.isEditingHoldHotkeys)

        // Subscribed to triggers before the reset, so the first trigger after it is caught.
        val trigger = CoroutineScope(Dispatchers.Default).async(start = CoroutineStart.UNDISPATCHED) {
            koin.get<RecordingTriggerManager>().triggers.first()
        }
        hotkeys.onEvent(HotkeysEvent.ResetHotkeys)
        // Reset brings back the default pair `Ctrl`, `Alt`.
        assertEquals(listOf("Ctrl", "Alt"), hotkeys.state.value.temporaryHoldHotkeyNames)
        keys.press("Ctrl", "Alt") // the hotkey saved last starts dictation at once, without a restart
        assertEquals(RecordingTrigger.Start, runBlocking { withTimeout(5_000) { trigger.await() } })
    }

    @Test
    fun `microphone and language choices are kept only when saved`() {
        val microphone = koin.get<MicrophoneViewModel>()
        microphone.onEvent(MicrophoneEvent.ShowDialog)
        microphone.onEvent(MicrophoneEvent.SelectMicrophone(microphones[1]))
        // Selecting a microphone only changes the dialog; the shown selection stays on the first
        // one until it is saved.
        assertEquals(microphones[0], microphone.state.value.selectedMicrophone)
        microphone.onEvent(MicrophoneEvent.SaveSelection)
        // Saving stores the id in the local config, applies the choice and closes the dialog.
        assertEquals("mic2", fakes.localConfig.selectedMicrophoneId)
        assertEquals(microphones[1], microphone.state.value.selectedMicrophone)
        assertFalse(microphone.state.value.showDialog)

        val language = koin.get<LanguageViewModel>()
        language.onEvent(LanguageEvent.LoadLanguages)
        language.onEvent(LanguageEvent.ShowDialog)
        language.onEvent(LanguageEvent.ToggleLanguageSelection(SPANISH))
        language.onEvent(LanguageEvent.ToggleAutoDetect(false))
        // The saved list holds only `en`, so the toggle took Spanish out, and auto-detect is off.
        language.onEvent(LanguageEvent.SaveSelection)
        assertEquals(listOf("en"), fakes.users.getValue("u1").languages)
        assertEquals(listOf(ENGLISH), language.state.value.selectedLanguages)
        // Saving the language choice sends a `Unit` effect.
        assertEquals(Unit, firstOf(language.effect))
    }

    @Test
    fun `an account with a live subscription is not deleted, billing shows the subscription`() {
        // A canceled subscription whose period ends far in the future still counts as live, and
        // `paid` sets `cancelAtPeriodEnd` because an end date is given.
        subscription = paid(SubscriptionStatus.CANCELED, periodEnd = "2999-01-01T00:00:00Z")
        val account = koin.get<AccountViewModel>()
        account.onEvent(AccountEvent.LoadUserData)
        assertEquals("a@b.c", account.state.value.email)
        account.onEvent(AccountEvent.DeleteAccount)
        // A live subscription blocks deletion with an `ActiveSubscription` effect.
        assertEquals(AccountEffect.ActiveSubscription, firstOf(account.effect))

        val billing = koin.get<PlansAndBillingViewModel>()
        billing.onEvent(PlansAndBillingEvent.Initialize)
        val state = billing.state.value
        assertEquals("pro", state.currentPlanName)
        assertEquals("canceled", state.status)
        assertTrue(state.hasLiveSubscription && state.cancelAtPeriodEnd)
        // Built from `UsageStats(3, 2.5)` in `paid`.
        assertEquals("3 transcriptions, 2.5 minutes", state.monthlyUsage)
    }

    @Test
    fun `a quick note takes its title from the first line, is saved, opened from its route and deleted, and enhanced on request`() {
        // An empty `SavedStateHandle` means a new note with no id from the route.
        val editor = koin.get<QuickNoteEditorViewModel> { parametersOf(SavedStateHandle()) }
        // The first line's `# ` is dropped to give the title `Shopping`.
        editor.onEvent(QuickNoteEditorEvent.UpdateContent("# Shopping\nmilk and bread"))
        assertEquals("Shopping", editor.state.value.title)
        editor.onEvent(QuickNoteEditorEvent.SaveNote)
        assertEquals(QuickNoteEditorEffect.OnNavigationFinished, firstOf(editor.effect))
        assertEquals("Shopping", notes.values.single().title)
        // After saving, the editor treats its note as existing.
        assertTrue(editor.state.value.isExistingNote)
        // A second editor opened with the saved id under `noteId` loads the same note from the
        // repository.
        val opened = koin.get<QuickNoteEditorViewModel> { parametersOf(SavedStateHandle(mapOf("noteId" to editor.state.value.noteId))) }
        opened.onEvent(QuickNoteEditorEvent.Initialize)
        assertEquals("# Shopping\nmilk and bread", opened.state.value.content)
        assertTrue(opened.state.value.isExistingNote)
        // Deleting removes the note from the map and leaves the editor.
        opened.onEvent(QuickNoteEditorEvent.DeleteNote)
        assertEquals(QuickNoteEditorEffect.OnNavigationFinished, firstOf(opened.effect))
        assertTrue(notes.isEmpty())

        // Enhancing goes through the fakes' AI step, and its result replaces the content.
        editor.enhanceText("please send the report")
        eventually { editor.state.value.content == "TEXT: PLEASE SEND THE REPORT" }
        eventually { !editor.state.value.isProcessing }
    }

    @Test
    fun `a meeting is recorded, summarised and saved, and the free plan's limit refuses the next one`() {
        val meetings = CopyOnWriteArrayList<MeetingNote>()
        // Replaces the microphone, meeting notes and AI bindings with meeting-specific versions.
        koin.loadModules(listOf(module {
            // the fakes' microphone, whose audio format the recorder needs
            single<MicrophoneRepository> { fakes.microphones }
            single<MeetingNotesRepository> { object : MeetingNotesRepository by unused() {
                override suspend fun save(meetingNote: MeetingNote) = Result.Success(Unit).also { meetings += meetingNote }
                override suspend fun getMeetingNotesByUserId(userId: String) = Result.Success(meetings.toList())
            } }
            single<AITextRepository> { object : AITextRepository by fakes.aiText {
                override suspend fun generateCompletion(prompts: PromptBundle) =
                    Result.Success("{\"title\":\"Release\",\"summary\":\"${prompts.userPrompt}\"}")
            } }
        }), allowOverride = true)
        val recorder = koin.get<MeetingRecorderViewModel>()
        recorder.onEvent(MeetingRecorderEvent.Initialize)
        eventually { recorder.state.value.canStart }
        recorder.onEvent(MeetingRecorderEvent.StartRecording)
        // `trySend` is used because this test isn't running inside a coroutine.
        repeat(2) { fakes.chunks.trySend(ByteArray(3200)) }
        // Two chunks give two words in the live transcript.
        eventually { recorder.state.value.transcript == "word1 word2" }
        recorder.onEvent(MeetingRecorderEvent.StopRecording)
        // Stopping summarises and saves the meeting, then sends `Saved`.
        assertEquals(MeetingRecorderEffect.Saved, firstOf(recorder.effect))
        assertEquals(listOf("Release" to "word1 word2"), meetings.map { it.title to it.summary })

        // Two copies with new ids bring the user to three meetings, which the free plan does not
        // go beyond.
        meetings += List(2) { meetings[0].copy(id = "m$it") }
        recorder.onEvent(MeetingRecorderEvent.StartRecording)
        // The limit check refuses the start, so the phase stays `IDLE` and no fourth meeting is
        // saved.
        eventually { recorder.state.value.limit?.canStart == false }
        assertEquals(MeetingRecorderState.Phase.IDLE, recorder.state.value.phase)
        assertEquals(3, meetings.size)
    }

    @Test
    fun `permission recovery asks for the missing permission and finishes once it is granted`() {
        // The mode is passed to the view model as a Koin parameter.
        val recovery = koin.get<PermissionRecoveryViewModel> { parametersOf(PermissionRecoveryMode.History) }
        // The checker lists only the microphone, and it is denied, so it is the first permission
        // asked for.
        assertEquals(Permission.Microphone, recovery.permissionFlow.state.value.currentPermission)
        recovery.onEvent(PermissionRecoveryEvent.RequestCurrentPermission)
        // The requester grants it, and the flow waits for the user to continue.
        eventually { recovery.permissionFlow.state.value.isAwaitingContinue }
        assertTrue(recovery.state.value.currentContent!!.success)
        recovery.onEvent(PermissionRecoveryEvent.ContinuePermissionFlow)
        assertEquals(PermissionRecoveryEffect.Completed, firstOf(recovery.effect))
        // With no permission left, it ends in `Completed` with no current permission.
        assertNull(recovery.permissionFlow.state.value.currentPermission)
    }

    @Test
    fun `an update is offered, and a dismissed version is offered again as skipped`() {
        val update = koin.get<UpdateViewModel>()
        // The check runs off Main, so the test waits for its result.
        update.onEvent(UpdateEvent.CheckForUpdates)
        eventually { update.state.value is UpdateState.UpdateAvailable }
        update.onEvent(UpdateEvent.DismissUpdate("2.0.0"))
        // Dismissing the offered version goes back to `Idle`.
        assertEquals(UpdateState.Idle, update.state.value)
        update.onEvent(UpdateEvent.CheckForUpdates)
        // Checking again still offers `2.0.0`, now marked as skipped.
        eventually { (update.state.value as? UpdateState.UpdateAvailable)?.skipped == true }
    }

    @Test
    fun `onboarding saves the language, opens the hotkey test and ends onboarded`() {
        val onboarding = koin.get<OnboardingViewModel>()
        onboarding.onEvent(OnboardingEvent.Initialize)
        // Onboarding has two sections, language first and then the hotkey test.
        assertEquals(listOf("language", "test"), onboarding.state.value.sections.map { it.section.id })
        // Selecting a language saves it to the user config at once, as `es`.
        onboarding.onEvent(OnboardingEvent.SelectLanguage(SPANISH))
        assertEquals(listOf("es"), fakes.users.getValue("u1").languages)
        val picker = onboarding.state.value.sections[0].section.steps[0].blocks.filterIsInstance<OnboardingBlock.LanguagePicker>().single()
        assertEquals("es", picker.selectedLanguageCode)
        // The language section then waits for the user to continue.
        assertTrue(onboarding.state.value.sections[0].isAwaitingContinue)
        onboarding.onEvent(OnboardingEvent.Continue)
        // Continuing into the test stores `FIRST_TEST`, so a restart can resume there.
        assertEquals(OnboardingCheckpoint.FIRST_TEST, checkpoint.value)
        onboarding.onEvent(OnboardingEvent.Continue)
        // Finishing the test navigates to referral, marks the user onboarded and clears the
        // checkpoint.
        assertEquals(OnboardingEffect.Navigate(Destination.Root.Referral), firstOf(onboarding.effect))
        assertTrue(fakes.localConfig.onboarded)
        assertEquals(OnboardingCheckpoint.NONE, checkpoint.value)
    }

    @Test
    fun `onboarding started again during the hotkey test resumes at the test`() {
        // A stored `FIRST_TEST` checkpoint set before `Initialize` makes onboarding open at the
        // test section.
        checkpoint.value = OnboardingCheckpoint.FIRST_TEST
        val onboarding = koin.get<OnboardingViewModel>()
        onboarding.onEvent(OnboardingEvent.Initialize)
        assertEquals("test", onboarding.state.value.currentSection?.section?.id)
    }

    @Test
    fun `a deep link into the main screen waits for it and opens there`() {
        // The link arrives before the main view model exists; main opens it once created and
        // clears the manager's pending event.
        koin.get<DeeplinkManager>().handleUri("${DeepLink.SCHEME}://settings?category=Account")
        val main = koin.get<MainViewModel>()
        assertEquals(MainContract.Effect.MainNavigateEffect.Navigate(Destination.Main.Settings("Account")), firstOf(main.effect))
        assertNull(koin.get<DeeplinkManager>().event.value)
    }

    @Test
    fun `referral shows the user's code and invites`() {
        // The code is stored for `u1` before the view model loads it.
        fakes.referralCodes["u1"] = ReferralCode("r1", "u1", "ABC")
        val referral = koin.get<ReferralViewModel>()
        referral.onEvent(ReferralEvent.Load)
        assertEquals("ABC", referral.state.value.userReferralCode)
        // One invite comes from the single history entry in the override.
        assertEquals(1, referral.state.value.referralCount)
    }

    /**
     * The only plan offered; its second argument, `pro`, is the name the main and billing states
     * show.
     */
    private val plan = SubscriptionPlan(
        "p1", "pro", "Pro", null, 10.0, 100.0, null, null, 100, emptyList(),
        true, false, false, false, true, 1, null, null, null,
    )

    /**
     * Builds a subscription to `p1` for `u1`; `cancelAtPeriodEnd` is true only when a period end
     * is given, and the usage is 3 transcriptions over 2.5 minutes.
     */
    private fun paid(status: SubscriptionStatus, periodEnd: String? = null) = UserSubscription(
        "s1", "u1", "p1", null, null, status, BillingCycle.MONTHLY, null, periodEnd,
        cancelAtPeriodEnd = periodEnd != null, usageCurrentMonth = UsageStats(3, 2.5),
    )
}
