/*
 * Builds the app's full Koin graph from the real domain, data and presentation modules, with only
 * the bubble renderer replaced by a recording one, and resolves every listed view model and
 * coordinator from it. A failed resolution throws, so the test passes only if each definition and
 * all its dependencies can be created. Before building, it sets flow.data.dir to a temporary
 * folder and installs a test Main dispatcher, which a finally block resets.
 */
package com.almefen.flow.core.presentation

import androidx.lifecycle.SavedStateHandle
import com.almefen.flow.core.data.di.DataModule
import com.almefen.flow.core.data.di.PlatformDataModule
import com.almefen.flow.core.domain.auth.providers.AuthProviderResolver
import com.almefen.flow.core.domain.auth.providers.AuthProviderType
import com.almefen.flow.core.domain.di.DomainModule
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.presentation.coordinator.AppLifecycleManager
import com.almefen.flow.core.presentation.coordinator.KeyboardRuntimeManager
import com.almefen.flow.core.presentation.di.AppModule
import com.almefen.flow.core.presentation.di.PlatformPresentationModule
import com.almefen.flow.core.presentation.di.PresentationProvidersModule
import com.almefen.flow.core.presentation.features.bubble.BubbleRenderer
import com.almefen.flow.core.presentation.features.home.HomeViewModel
import com.almefen.flow.core.presentation.features.main.MainViewModel
import com.almefen.flow.core.presentation.features.notes.editor.QuickNoteEditorViewModel
import com.almefen.flow.core.presentation.features.onboarding.OnboardingViewModel
import com.almefen.flow.core.presentation.features.permission.recovery.PermissionRecoveryMode
import com.almefen.flow.core.presentation.features.permission.recovery.PermissionRecoveryViewModel
import com.almefen.flow.core.presentation.features.referral.ReferralViewModel
import com.almefen.flow.core.presentation.features.root.RootViewModel
import com.almefen.flow.core.presentation.features.root.coordinator.ThemeCoordinator
import com.almefen.flow.core.presentation.features.setting.SettingsViewModel
import com.almefen.flow.core.presentation.features.setting.ai.AiProcessingViewModel
import com.almefen.flow.core.presentation.features.setting.hotkeys.HotkeysViewModel
import com.almefen.flow.core.presentation.features.setting.language.LanguageViewModel
import com.almefen.flow.core.presentation.features.setting.microphone.MicrophoneViewModel
import com.almefen.flow.core.presentation.features.setting.pages.account.AccountViewModel
import com.almefen.flow.core.presentation.features.setting.pages.billing.PlansAndBillingViewModel
import com.almefen.flow.core.presentation.features.update.UpdateViewModel
import com.almefen.flow.core.presentation.navigation.DeeplinkManager
import com.almefen.flow.core.presentation.platform.input.TranscriptionTextOutput
import java.nio.file.Path
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.koin.ksp.generated.module

@OptIn(ExperimentalCoroutinesApi::class)
class PresentationKoinTest {
    /**
     * JUnit creates a fresh directory for each test and deletes it afterwards.
     */
    @TempDir
    lateinit var dir: Path

    @Test
    fun `every view model and coordinator resolves from the app's Koin modules`() {
        System.setProperty("flow.data.dir", dir.toString())
        // View models may need Dispatchers.Main, which has no default on a plain JVM. An
        // unconfined test dispatcher is installed as Main and runs dispatched work at once.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        try {
            // koinApplication builds a separate Koin that is not registered as the global
            // instance.
            val koin = koinApplication {
                modules(
                    DomainModule().module, DataModule().module, PlatformDataModule().module,
                    AppModule().module, PresentationProvidersModule().module, PlatformPresentationModule().module,
                    // the UI module registers the Compose renderer; it is outside this build's layer
                    module { single<BubbleRenderer> { RecordingRenderer() } },
                )
            }.koin
            val types: List<KClass<*>> = listOf(
                AppLifecycleManager::class, KeyboardRuntimeManager::class, ThemeCoordinator::class, DeeplinkManager::class,
                TranscriptionTextOutput::class, RootViewModel::class, MainViewModel::class, HomeViewModel::class,
                SettingsViewModel::class, AiProcessingViewModel::class, HotkeysViewModel::class, MicrophoneViewModel::class,
                LanguageViewModel::class, AccountViewModel::class, PlansAndBillingViewModel::class,
                UpdateViewModel::class, OnboardingViewModel::class, ReferralViewModel::class,
            )
            // Each type is resolved by its class and the instance is discarded. A missing
            // definition or a failing constructor throws and fails the test.
            types.forEach { koin.get<Any>(it) }
            // These two view models take parameters, so they are resolved separately with the
            // values passed through parametersOf.
            koin.get<PermissionRecoveryViewModel> { parametersOf(PermissionRecoveryMode.History) }
            koin.get<QuickNoteEditorViewModel> { parametersOf(SavedStateHandle()) }
            // Besides creating objects, one resolver call is checked: asking for the GOOGLE
            // provider must return Success.
            assertTrue(runBlocking { koin.get<AuthProviderResolver>()(AuthProviderType.GOOGLE) } is Result.Success)
            // Closing the container ends its scopes and drops its instances before Main is reset.
            koin.close()
        } finally {
            // This runs even when a resolution throws, so later tests do not inherit the test Main
            // dispatcher.
            Dispatchers.resetMain()
        }
    }
}
