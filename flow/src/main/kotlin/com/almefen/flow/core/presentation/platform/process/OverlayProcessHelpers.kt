/*
 * Runs a native overlay helper as a child process and talks to it in lines. send writes a line to
 * its stdin and flushes it, and lines turns its stdout into a flow of trimmed lines read on the IO
 * context; stderr is discarded. The macOS helper copies its lines into a shared event flow within
 * its own scope. The Windows helper keeps the started process so that readEvents can read it when
 * asked. stop destroys the process, after which send does nothing.
 */
package com.almefen.flow.core.presentation.platform.process

import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a native overlay helper that reads one JSON state per line on stdin and writes one event
 * name per line on stdout.
 */
open class OverlayProcess(private val coroutineContextProvider: CoroutineContextProvider) {
    private var process: Process? = null

    fun isRunning(): Boolean = process?.isAlive == true

    protected fun startProcess(command: List<String>): Process =
        ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start().also { process = it }

    fun stop() {
        process?.destroy()
        process = null
    }

    /**
     * With no process, nothing is written; the newline ends one state line for the helper.
     */
    suspend fun send(command: String) = withContext(coroutineContextProvider.io) {
        process?.outputStream?.let { stream ->
            stream.write((command + "\n").toByteArray())
            stream.flush()
        }
    }

    protected fun lines(process: Process): Flow<String> = flow {
        // The flow completes when stdout ends, as when the helper exits, and useLines then closes
        // the reader.
        process.inputStream.bufferedReader().useLines { lines -> lines.forEach { emit(it.trim()) } }
    }.flowOn(coroutineContextProvider.io)
}

/** macOS: the helper app bundled beside the JVM's launcher, in the app's Resources folder. */
class MacOSProcessHelper(
    private val coroutineScope: CoroutineScope,
    coroutineContextProvider: CoroutineContextProvider,
) : OverlayProcess(coroutineContextProvider) {
    /**
     * With no collector, an emitted line is dropped; with a slow collector, up to 64 lines wait
     * before emit suspends.
     */
    private val _events = MutableSharedFlow<String>(extraBufferCapacity = 64)
    val events: SharedFlow<String> = _events.asSharedFlow()

    fun start(helperName: String) {
        // Without the property, the path is taken relative to the working directory.
        val resources = System.getProperty("compose.application.resources.dir") ?: "."
        val process = startProcess(listOf(File(resources, "$helperName.app/Contents/MacOS/$helperName").path))
        coroutineScope.launch { lines(process).collect { _events.emit(it) } }
    }
}

class WindowsProcessHelper(
    private val executable: File,
    private val coroutineScope: CoroutineScope,
    coroutineContextProvider: CoroutineContextProvider,
) : OverlayProcess(coroutineContextProvider) {
    private var started: Process? = null

    fun start() {
        started = startProcess(listOf(executable.absolutePath))
    }

    /**
     * Before start, this is a flow that completes at once with nothing.
     */
    fun readEvents(): Flow<String> = started?.let { lines(it) } ?: flow { }
}

/** Finds RecordingOverlay.exe in the app's resources folder or beside the working directory. */
object WindowsArtifactLocator {
    private const val EXECUTABLE = "RecordingOverlay.exe"

    /**
     * The resources folder is tried first, then the working directory; the result is null when
     * neither holds a file of that name.
     */
    fun locate(): File? = listOfNotNull(
        System.getProperty("compose.application.resources.dir")?.let { File(it, EXECUTABLE) },
        File(EXECUTABLE),
    ).firstOrNull { it.isFile }
}
