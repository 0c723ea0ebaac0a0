// Stand-in launcher: starts the local replacements for flow's outside services (the Supabase-shaped
// backend, the Soniox/Deepgram speech-to-text websockets and the OpenAI-shaped chat completions) on
// 127.0.0.1 ports read from settings.
package com.almefen.stubs

import com.almefen.stubs.backend.backendModule
import com.almefen.stubs.chat.chatModule
import com.almefen.stubs.stt.speechModule
import io.ktor.server.application.Application
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer

/** A setting: the system property [name], else the environment variable NAME_IN_CAPITALS, else [default]. */
fun setting(name: String, default: String): String =
    System.getProperty(name)
        ?: System.getenv(name.uppercase().replace('.', '_'))
        ?: default

/** The running servers; [stop] ends them all. */
class StandIns(val servers: List<EmbeddedServer<*, *>>) {
    fun stop() = servers.forEach { it.stop(100, 1000) }

    companion object {
        /** Starts every stand-in and returns once all of them listen. */
        fun start(): StandIns {
            val host = setting("stubs.host", "127.0.0.1")
            fun server(portSetting: String, port: String, module: Application.() -> Unit) =
                embeddedServer(CIO, port = setting(portSetting, port).toInt(), host = host, module = module)
                    .start(wait = false)
                    .also { println("stand-in listening on $host:${setting(portSetting, port)} ($portSetting)") }
            return StandIns(
                listOf(
                    server("stubs.backend.port", "54321", Application::backendModule),
                    server("stubs.stt.port", "54322", Application::speechModule),
                    server("stubs.chat.port", "54323", Application::chatModule),
                )
            )
        }
    }
}

fun main() {
    val standIns = StandIns.start()
    Runtime.getRuntime().addShutdownHook(Thread { standIns.stop() })
    Thread.currentThread().join()
}
