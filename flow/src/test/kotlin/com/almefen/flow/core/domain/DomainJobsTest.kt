/*
 * Drives the domain use cases for quick notes, theme, trigger hotkeys, languages and
 * speech-provider features against Fakes. Each test resolves a use case from the fakes' Koin
 * graph, calls it inside runBlocking, and either unwraps the result with get or checks the fake
 * state the call changed. Between calls the tests change Fakes fields such as platform,
 * localConfig and loggedIn, and the use cases pick up the new values on their next call.
 */
package com.almefen.flow.core.domain

import com.almefen.flow.core.domain.audio.enums.SpeechToTextFeature
import com.almefen.flow.core.domain.config.entity.ThemeMode
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.config.usecase.GetUserConfigUseCase
import com.almefen.flow.core.domain.language.usecase.GetLanguagesUseCase
import com.almefen.flow.core.domain.notes.usecases.GetNotesUseCase
import com.almefen.flow.core.domain.notes.usecases.SaveQuickNoteUseCase
import com.almefen.flow.core.domain.platform.PlatformType
import com.almefen.flow.core.domain.settings.GetTriggerHotkeysUseCase
import com.almefen.flow.core.domain.settings.SaveTriggerHotkeysUseCase
import com.almefen.flow.core.domain.settings.ValidateTriggerHotkeysUseCase
import com.almefen.flow.core.domain.sttprovider.usecase.ResolveProviderUseCase
import com.almefen.flow.core.domain.theme.GetThemeUseCase
import com.almefen.flow.core.domain.theme.SaveThemeUseCase
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.get
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DomainJobsTest {
    /**
     * JUnit creates a new instance of the class for each test method, so every test starts from a
     * fresh Fakes with its default state.
     */
    private val fakes = Fakes()

    @Test
    fun `quick notes are created for the user and edited without losing their audio`() = runBlocking {
        val save = fakes.koin.get<SaveQuickNoteUseCase>()
        // A null first argument creates a new note, and the test expects that note to carry user
        // u1 from the fakes.
        val created = save(null, "Groceries", "milk", "n.pcm", 2.0).get()
        assertEquals("u1", created.userId)
        // Passing the created note edits it, and the null audio name and duration leave the
        // earlier audio in place.
        val edited = save(created, "Groceries", "milk, eggs", null, null).get()
        assertEquals("n.pcm" to 2.0, edited.audioFileName to edited.audioDuration)
        // A single listed note with the new content shows that the edit replaced the note instead
        // of adding a second one.
        assertEquals(listOf("milk, eggs"), fakes.koin.get<GetNotesUseCase>()().get().map { it.content })
    }

    @Test
    fun `settings jobs read and write the local config`() = runBlocking {
        assertEquals(ThemeMode.SYSTEM, fakes.koin.get<GetThemeUseCase>()().get())
        fakes.koin.get<SaveThemeUseCase>()(ThemeMode.DARK)
        assertEquals(ThemeMode.DARK, fakes.koin.get<GetThemeUseCase>()().get())

        val hotkeys = fakes.koin.get<GetTriggerHotkeysUseCase>()
        assertEquals(listOf("Ctrl", "Alt"), hotkeys().get())
        // The use case was resolved above and now returns the macOS default, so the platform is
        // looked up on each call.
        fakes.platform = PlatformType.MacOS
        assertEquals(listOf("Fn"), hotkeys().get())
        val validate = fakes.koin.get<ValidateTriggerHotkeysUseCase>()
        // A distinct pair passes, while a repeated key and a lone Meta are both refused.
        assertTrue(validate(listOf("Ctrl", "Space")))
        assertFalse(validate(listOf("Ctrl", "Ctrl")))
        assertFalse(validate(listOf("Meta")))
        // Saved hotkeys replace the platform default, even on macOS.
        fakes.koin.get<SaveTriggerHotkeysUseCase>()(listOf("Ctrl", "Space"))
        assertEquals(listOf("Ctrl", "Space"), hotkeys().get())
    }

    @Test
    fun `languages and the speech provider follow the user's settings`() = runBlocking {
        // The languages use case returns one entry, while the user config holds English and
        // Spanish and sets Spanish as the translation target.
        assertEquals(listOf(ENGLISH), fakes.koin.get<GetLanguagesUseCase>()().get())
        val userConfig = fakes.koin.get<GetUserConfigUseCase>()().get()
        assertEquals(listOf(ENGLISH, SPANISH) to SPANISH, userConfig.languages to userConfig.translationTargetLanguage)

        val resolve = fakes.koin.get<ResolveProviderUseCase>()
        fakes.localConfig = fakes.localConfig.copy(enableTranslation = true)
        val localConfig = fakes.koin.get<GetLocalConfigUseCase>()().get()
        // resolve records the features it chooses in fakes.resolvedFeatures. Auto-detect comes
        // from the user config and translation from the local config, so both are chosen.
        resolve(userConfig, localConfig)
        assertEquals(setOf(SpeechToTextFeature.AUTO_DETECT, SpeechToTextFeature.TRANSLATION), fakes.resolvedFeatures)
        // With both switches off, no feature is chosen.
        resolve(userConfig.copy(autoDetect = false), localConfig.copy(enableTranslation = false))
        assertEquals(emptySet<SpeechToTextFeature>(), fakes.resolvedFeatures)

        fakes.loggedIn = false
        // Reading the languages still succeeds after sign-out.
        assertTrue(fakes.koin.get<GetLanguagesUseCase>()() is Result.Success)
    }
}
