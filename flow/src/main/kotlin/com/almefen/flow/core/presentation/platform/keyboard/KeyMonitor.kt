package com.almefen.flow.core.presentation.platform.keyboard

import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.platform.PlatformProvider
import com.almefen.flow.core.domain.platform.PlatformType
import com.almefen.flow.core.domain.settings.TriggerKeyProvider
import com.github.kwhat.jnativehook.GlobalScreen
import com.github.kwhat.jnativehook.keyboard.NativeKeyEvent
import com.github.kwhat.jnativehook.keyboard.NativeKeyListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

object KeyMonitor {
    /** One key going down or up anywhere on the desktop; [keyName] is the key's short name ("Ctrl", "Space"). */
    data class KeyEvent(val keyName: String, val isPressed: Boolean)
}

/** Makes the stream of key events the global hotkey listens to. */
fun interface KeyEventSourceFactory {
    fun create(): Flow<Any>
}

/**
 * Listens to keys outside the window through JNativeHook's global keyboard hook (X11 on Linux,
 * a low-level hook on Windows, an event tap on macOS).
 */
class DesktopKeyEventSourceFactory(
    private val platformProvider: PlatformProvider,
    private val coroutineContextProvider: CoroutineContextProvider,
) : KeyEventSourceFactory, Loggeable {

    override fun create(): Flow<Any> = callbackFlow<Any> {
        val listener = object : NativeKeyListener {
            override fun nativeKeyPressed(nativeEvent: NativeKeyEvent) {
                trySend(KeyMonitor.KeyEvent(NativeKeyEvent.getKeyText(nativeEvent.keyCode), isPressed = true))
            }

            override fun nativeKeyReleased(nativeEvent: NativeKeyEvent) {
                trySend(KeyMonitor.KeyEvent(NativeKeyEvent.getKeyText(nativeEvent.keyCode), isPressed = false))
            }
        }
        if (!GlobalScreen.isNativeHookRegistered()) GlobalScreen.registerNativeHook()
        GlobalScreen.addNativeKeyListener(listener)
        info { "Global key hook started on ${platformProvider.platformType}" }
        // The hook stays registered for the app's other listeners (hotkey and hotkey editing run at once).
        awaitClose { GlobalScreen.removeNativeKeyListener(listener) }
    }.flowOn(coroutineContextProvider.io)
}

/** Turns a stored key name into the label a user of this OS knows. */
fun interface KeyNameResolver {
    fun displayName(keyName: String): String
}

class DesktopKeyNameResolver(private val platformProvider: PlatformProvider) : KeyNameResolver {
    override fun displayName(keyName: String): String = when (platformProvider.platformType) {
        PlatformType.MacOS -> when (keyName) {
            "Meta" -> "Cmd"
            "Alt" -> "Option"
            else -> keyName
        }
        PlatformType.Windows -> if (keyName == "Meta") "Win" else keyName
        else -> if (keyName == "Meta") "Super" else keyName
    }
}

/** The keys a trigger hotkey may use: modifiers, Space and the function keys; Fn only on macOS. */
class DesktopTriggerKeyProvider(private val platformProvider: PlatformProvider) : TriggerKeyProvider {
    override fun isSupported(key: String): Boolean =
        key in MODIFIERS || key.matches(FUNCTION_KEY) || (key == "Fn" && platformProvider.platformType == PlatformType.MacOS)

    private companion object {
        val MODIFIERS = setOf("Ctrl", "Alt", "Shift", "Meta", "Space")
        val FUNCTION_KEY = Regex("F([1-9]|1[0-2])")
    }
}
