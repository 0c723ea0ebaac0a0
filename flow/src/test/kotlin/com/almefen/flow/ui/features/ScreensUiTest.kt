/*
 * Runs the program's screens end to end in Compose UI tests, against the StandIns, which are
 * started once for the whole class. Before each test the data folder property points at a new
 * temporary directory, Main becomes Unconfined and Koin starts with flowModules(); all three are
 * undone after the test. Tests that need an account first call signedInAndOnboarded, which goes
 * through Koin-resolved use cases, and then compose the UI, so the screens find the session
 * already there. Steps click nodes found by visible text or content description, then block on
 * waitForText or waitUntil, because screens load asynchronously. Some tests check the outcome by
 * reading back through use cases or the Store table instead of the UI.
 */
package com.almefen.flow.ui.features

import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.auth.usecases.LogoutUseCase
import com.almefen.flow.core.domain.auth.usecases.PostAuthSetupUseCase
import com.almefen.flow.core.domain.config.usecase.UpdateLocalConfigUseCase
import com.almefen.flow.core.domain.notes.usecases.GetNoteUseCase
import com.almefen.flow.core.domain.notes.usecases.SaveQuickNoteUseCase
import com.almefen.flow.core.domain.referral.usecases.GetReferralHistoryUseCase
import com.almefen.flow.core.domain.referral.usecases.GetUserReferralCodeUseCase
import com.almefen.flow.core.data.speech
import com.almefen.flow.core.domain.values.get
import com.almefen.flow.core.presentation.navigation.Destination
import com.almefen.flow.ui.features.referral.ReferralScreen
import com.almefen.flow.ui.features.root.LocalRootNavController
import com.almefen.flow.ui.features.root.RootScreen
import com.almefen.flow.ui.features.window.flowModules
import com.almefen.flow.ui.foundation.theme.AppTheme
import com.almefen.stubs.StandIns
import com.almefen.stubs.backend.Store
import com.almefen.stubs.backend.text
import java.net.URI
import java.nio.file.Files
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform

/**
 * The screens as the program starts them: RootScreen over the Koin graph of `main`, against the
 * stand-ins (backend, speech, chat) started in-process.
 */
@OptIn(ExperimentalTestApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class ScreensUiTest {
    private lateinit var standIns: StandIns
    /**
     * Every URI given to browser, in order. The test instance is shared in PER_CLASS mode and the
     * list is never cleared, so opened.single() in the subscription test relies on no other test
     * opening a URI.
     */
    private val opened = mutableListOf<String>()
    /**
     * showRoot provides this as LocalUriHandler, so links a screen opens are only recorded in
     * opened.
     */
    private val browser = object : UriHandler {
        override fun openUri(uri: String) {
            opened += uri
        }
    }

    /**
     * PER_CLASS lets this non-static method run once before any test, so the StandIns stay up
     * until stopStandIns runs after the last test.
     */
    @BeforeAll
    fun startStandIns() {
        standIns = StandIns.start()
    }

    @AfterAll
    fun stopStandIns() = standIns.stop()

    @BeforeEach
    fun startKoinOnFreshData() {
        // Each test gets its own new temporary folder in flow.data.dir, so files written under the
        // previous test's folder are not used by the next one.
        System.setProperty("flow.data.dir", Files.createTempDirectory("flow-ui").toString())
        // Compose tests draw on the test thread; navigation's lifecycles take it for the main one
        Dispatchers.setMain(Dispatchers.Unconfined)
        // startKoin throws if a Koin context is already running, so stop() must have called
        // stopKoin after the previous test.
        startKoin { modules(flowModules()) }
    }

    @AfterEach
    fun stop() {
        // Koin stops before Main is reset, undoing the setup steps in reverse order.
        stopKoin()
        Dispatchers.resetMain()
    }

    /**
     * Composes RootScreen in the light theme. It supplies a new ViewModelStore as the owner that
     * ViewModel lookups in the screens read, and it swaps LocalUriHandler for browser.
     */
    private fun ComposeUiTest.showRoot() = setContent {
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalUriHandler provides browser) {
            AppTheme(isDarkTheme = false) { RootScreen() }
        }
    }

    /**
     * Matches substrings, so a label only has to contain the text. After 10 seconds waitUntil
     * throws a timeout exception and the test fails.
     */
    private fun ComposeUiTest.waitForText(text: String) =
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** Signs a new account in through the backend and marks this machine as onboarded. */
    private fun signedInAndOnboarded() = runBlocking {
        val koin = KoinPlatform.getKoin()
        // The random UUID gives each call a distinct email, so calling this twice creates two
        // accounts, and the second is the one left signed in.
        koin.get<AuthRepository>().signUpWithEmail("${UUID.randomUUID()}@example.com", "secret-password", "Ada")
        koin.get<PostAuthSetupUseCase>()()
        // Setting onboarded to true in the local config is what makes the splash go to main and
        // not to onboarding, as the second test expects.
        koin.get<UpdateLocalConfigUseCase>()({ it.copy(onboarded = true) })
    }

    @Test
    fun `nobody signed in - the splash leads to login, and signing up there starts onboarding`() = runComposeUiTest {
        // Logs out explicitly so the splash finds nobody signed in and shows the login screen.
        runBlocking { KoinPlatform.getKoin().get<LogoutUseCase>()() }
        showRoot()
        waitForText("Sign in to your account")
        onNodeWithText("No account yet? Sign up").performClick()
        // hasSetTextAction limits the match to editable fields, so the field's label text is not
        // confused with other nodes showing the same words.
        onNode(hasSetTextAction() and hasText("Full name")).performTextInput("Ada")
        onNode(hasSetTextAction() and hasText("Email")).performTextInput("${UUID.randomUUID()}@example.com")
        onNode(hasSetTextAction() and hasText("Password")).performTextInput("secret-password")
        // onNodeWithText matches the whole text by default, so this finds the button and not the
        // "No account yet? Sign up" link clicked earlier.
        onNodeWithText("Sign up").performClick()
        // The onboarding question appears only after sign-up has gone through the backend
        // StandIns.
        waitForText("Which language do you speak")
    }

    @Test
    fun `signed in and onboarded - the splash leads to main, whose rail opens the notes and a new note`() = runComposeUiTest {
        signedInAndOnboarded()
        showRoot()
        // hasText is case-sensitive, so "New note" (the list's button) and "New Note" (waited for
        // after the click) are different nodes.
        waitForText("Home")
        onNodeWithText("Notes").performClick()
        waitForText("New note")
        onNodeWithText("New note").performClick()
        waitForText("New Note")
    }

    @Test
    fun `quick note - a dictation into a formatted note keeps its formatting, the timer counts while recording, and Enhance replaces the note`() = runComposeUiTest {
        // The path that speech() returns for this sentence goes in stubs.mixer.wav; the dictation
        // later yields "Please remember", which the test waits for.
        System.setProperty("stubs.mixer.wav", speech(Files.createTempDirectory("speech"), "please remember to buy milk and eggs tomorrow morning").path)
        signedInAndOnboarded()
        val koin = KoinPlatform.getKoin()
        val formatted = "Shopping list\n\n**Bold item here**\n\n- eggs\n- milk"
        // The note is saved through the use case before composing, so the list already shows it;
        // its id is kept to reload the stored content at the end.
        val id = runBlocking { koin.get<SaveQuickNoteUseCase>()(null, "Shopping list", formatted, null, null).get().id }
        showRoot()
        waitForText("Home")
        onNodeWithText("Notes").performClick()
        waitForText("Shopping list")
        onNodeWithText("Shopping list").performClick()
        waitForText("Bold item here")
        onNodeWithContentDescription("Record").performClick()
        // Waiting for the timer to read 0:05 means at least five seconds of recording pass before
        // Stop is pressed.
        waitForText("Recording... 0:05")
        onNodeWithContentDescription("Stop").performClick()
        waitForText("Please remember")
        // Requiring isEnabled means the waits below pass only while the Enhance button can be
        // clicked; waiting again after the click is how the test knows enhancing has finished
        // before it presses Update.
        val enhance = hasText("Enhance") and isEnabled()
        waitUntil(timeoutMillis = 10_000) { onAllNodes(enhance).fetchSemanticsNodes().isNotEmpty() }
        onNode(enhance).performClick()
        waitUntil(timeoutMillis = 10_000) { onAllNodes(enhance).fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("Update").performClick()
        waitForText("New note")
        val saved = runBlocking { koin.get<GetNoteUseCase>()(id).get().content }
        // The title must appear exactly once in the stored content: the formatted text already
        // holds it once, so any second copy fails the check.
        assertEquals(1, Regex("Shopping list").findAll(saved).count(), saved)
        // The stored note must begin with the original formatted text unchanged and also contain
        // the dictated sentence. The failure message is the saved text.
        assertTrue(saved.startsWith(formatted) && "Please remember" in saved, saved)
    }

    @Test
    fun `settings - choosing another theme shows it as the chosen one`() = runComposeUiTest {
        signedInAndOnboarded()
        showRoot()
        waitForText("Home")
        onNodeWithText("Settings").performClick()
        onNodeWithText("Personalization").performClick()
        waitForText("App Theme")
        // The picker shows the current choice, "System default"; opening it and choosing Dark
        // should replace that label.
        onNodeWithText("System default").performClick()
        onNodeWithText("Dark").performClick()
        // An exact match here, so success means no node reads exactly "System default" within 5
        // seconds.
        waitUntil(timeoutMillis = 5_000) { onAllNodes(hasText("System default")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun `referral - the rail opens the invite code, whose second tab shows the invites`() = runComposeUiTest {
        signedInAndOnboarded()
        showRoot()
        waitForText("Home")
        onNodeWithText("Refer & Earn").performClick()
        waitForText("Your invite code")
        // Matched as a substring, so the tab is found whatever else its label contains.
        onNodeWithText("Past invites", substring = true).performClick()
        waitForText("Total Referrals")
    }

    @Test
    fun `referral after onboarding - a wrong code shows the error, a friend's code leads on to main and counts among the friend's invites`() = runComposeUiTest {
        signedInAndOnboarded()
        val koin = KoinPlatform.getKoin()
        // The first account becomes the friend: its id and referral code are read, and !! fails
        // the test if it has no code.
        val friend = runBlocking { koin.get<GetUserIdUseCase>()().get() }
        val friendCode = runBlocking { koin.get<GetUserReferralCodeUseCase>()(friend).get()!!.code }
        // The second call signs up a new account, and that account enters the friend's code.
        signedInAndOnboarded()
        // Composes ReferralScreen alone inside a two-destination NavHost. It provides
        // LocalRootNavController so that navigating to Main lands on a plain Text the test can
        // wait for.
        setContent {
            val owner = object : ViewModelStoreOwner {
                override val viewModelStore = ViewModelStore()
            }
            val navController = rememberNavController()
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalRootNavController provides navController) {
                AppTheme(isDarkTheme = false) {
                    NavHost(navController, startDestination = Destination.Root.Referral) {
                        composable<Destination.Root.Referral> { ReferralScreen() }
                        composable<Destination.Root.Main> { Text("Main screen") }
                    }
                }
            }
        }
        // The screen has a single editable field, so hasSetTextAction alone finds it.
        onNode(hasSetTextAction()).performTextInput("NOPE0000")
        onNodeWithText("Apply").performClick()
        waitForText("does not exist")
        // The text is replaced, not appended, so the field holds only the friend's code and not
        // the earlier wrong code.
        onNode(hasSetTextAction()).performTextReplacement(friendCode)
        onNodeWithText("Apply").performClick()
        waitForText("Main screen")
        // Exactly one referral must be recorded for the friend: the account that applied the code.
        assertEquals(1, runBlocking { koin.get<GetReferralHistoryUseCase>()(friend).get() }.size)
    }

    @Test
    fun `subscription - the plan badge opens the backend's plans, Choose opens checkout in the browser, and Close returns`() = runComposeUiTest {
        signedInAndOnboarded()
        showRoot()
        waitForText("Home")
        // "Free" is the plan badge text for the new unpaid account.
        onNodeWithText("Free").performClick()
        waitForText("Pro")
        onNodeWithText("Choose").performClick()
        // Choose hands the checkout URL to LocalUriHandler, which is browser here, so the wait
        // ends when opened gets its first entry.
        waitUntil(timeoutMillis = 5_000) { opened.isNotEmpty() }
        // the billing stand-in's checkout page is the cancel deep link, with its session filled in
        val query = URI(opened.single()).query
        assertTrue(query.startsWith("session_id=cs_stand_in_") && query.endsWith("&reason=cancel"), query)
        onNodeWithText("Close").performClick()
        // Close must dismiss the plans, so the test waits until no "Choose" node is left.
        waitUntil(timeoutMillis = 5_000) { onAllNodes(hasText("Choose")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun `billing - a live subscription is cancelled and reactivated through the billing stand-in`() = runComposeUiTest {
        signedInAndOnboarded()
        val userId = runBlocking { KoinPlatform.getKoin().get<GetUserIdUseCase>()().get() }
        // only test code makes an account paid: the billing stand-in leaves every account unpaid
        val row = """{"user_id":"$userId","plan_id":"pro","stripe_subscription_id":null,"stripe_customer_id":null,"status":"active","billing_cycle":"monthly",
            |"current_period_start":null,"current_period_end":"2099-01-01T00:00:00Z","cancel_at_period_end":false,"usage_current_month":{}}""".trimMargin()
        // The row, filled out by Store.withDefaults, is appended to user_subscriptions while
        // holding the Store monitor; cancelAtPeriodEnd takes the same lock when reading.
        synchronized(Store) { Store.table("user_subscriptions") += Store.withDefaults(Json.parseToJsonElement(row).jsonObject) }
        // Returns the column as text, so the waits compare against "true" and "false" strings.
        // single fails if the user has no row or more than one.
        fun cancelAtPeriodEnd() = synchronized(Store) { Store.table("user_subscriptions").single { it.text("user_id") == userId }.text("cancel_at_period_end") }
        showRoot()
        waitForText("Home")
        onNodeWithText("Settings").performClick()
        onNodeWithText("Plans and Billing").performClick()
        waitForText("Cancel subscription")
        onNodeWithText("Cancel").performClick()
        // Choosing the end-of-period option should make cancel_at_period_end read "true" in the
        // Store row.
        onNodeWithText("Cancel at the end of the period").performClick()
        waitUntil(timeoutMillis = 5_000) { cancelAtPeriodEnd() == "true" }
        onNodeWithText("Close").performClick()
        waitForText("Reactivate subscription")
        onNodeWithText("Reactivate").performClick()
        // Once the dialog opens, two "Reactivate" nodes exist; hasAnyAncestor(isDialog()) picks
        // the confirming one inside the dialog.
        onNode(hasText("Reactivate") and hasAnyAncestor(isDialog())).performClick()
        waitUntil(timeoutMillis = 5_000) { cancelAtPeriodEnd() == "false" }
        onNodeWithText("Close").performClick()
        waitForText("Cancel subscription")
    }

    @Test
    fun `dictionary - an added term is listed and a search hides the others`() = runComposeUiTest {
        signedInAndOnboarded()
        // Composes the screen directly, with no RootScreen or navigation around it.
        setContent { AppTheme(isDarkTheme = false) { com.almefen.flow.ui.features.dictionary.DictionaryScreen() } }
        waitForText("Dictionary")
        onNode(hasSetTextAction() and hasText("Term...")).performTextInput("Kubernetes")
        onNodeWithText("+ Add").performClick()
        waitForText("Kubernetes")
        onNode(hasSetTextAction() and hasText("Search terms...")).performTextInput("zzz")
        // "zzz" matches no term, and hasText is an exact match here, so only the listed Kubernetes
        // entry counts; it has to disappear within 5 seconds.
        waitUntil(timeoutMillis = 5_000) { onAllNodes(hasText("Kubernetes")).fetchSemanticsNodes().isEmpty() }
    }
}
