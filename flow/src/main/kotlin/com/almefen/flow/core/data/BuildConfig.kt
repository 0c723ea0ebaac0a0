package com.almefen.flow.core.data

/**
 * The app's service settings. Each is read once from the system property of its name, else from the
 * environment variable of the same name in capitals with '_' for '.', else the default: keys are
 * empty and every service address points at this machine's stand-ins (see stubs/ in the README).
 */
object BuildConfig {
    val SUPABASE_URL = setting("flow.supabase.url", "http://127.0.0.1:54321")
    val SUPABASE_KEY = setting("flow.supabase.key", "")
    val SONIOX_URL = setting("flow.soniox.url", "ws://127.0.0.1:54322")
    val SONIOX_API_KEY = setting("flow.soniox.key", "")
    val DEEPGRAM_URL = setting("flow.deepgram.url", "ws://127.0.0.1:54322")
    val DEEPGRAM_API_KEY = setting("flow.deepgram.key", "")
    val GROQ_URL = setting("flow.groq.url", "http://127.0.0.1:54323")
    val GROQ_API_KEY = setting("flow.groq.key", "")
    val GROQ_MODEL = setting("flow.groq.model", "llama-3.3-70b-versatile")
    val OPEN_AI_URL = setting("flow.openai.url", "http://127.0.0.1:54323")
    val OPEN_AI_API_KEY = setting("flow.openai.key", "")
    val OPEN_AI_MODEL = setting("flow.openai.model", "gpt-4o-mini")
    val WEB_GOOGLE_CLIENT_ID = setting("flow.google.client.id", "")
    val AMPLITUDE_API_KEY = setting("flow.amplitude.key", "")
    val SENTRY_DSN = setting("flow.sentry.dsn", "")
    val WINDOWS_APP_VERSION = setting("flow.app.version", "1.0.0")
    val MACOS_APP_VERSION = WINDOWS_APP_VERSION
    val ANDROID_APP_VERSION = WINDOWS_APP_VERSION
    val IOS_APP_VERSION = WINDOWS_APP_VERSION

    private fun setting(name: String, default: String): String =
        System.getProperty(name) ?: System.getenv(name.uppercase().replace('.', '_')) ?: default
}
