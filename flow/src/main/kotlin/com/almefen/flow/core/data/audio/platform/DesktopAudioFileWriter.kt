/*
 * Writes recorded audio chunks to a file under the recordings directory. open creates the file and
 * its stream, write appends bytes, and close flushes and releases it. @Factory gives each
 * injection its own writer, since the open stream is per-instance state.
 */
package com.almefen.flow.core.data.audio.platform

import com.almefen.flow.core.domain.audio.entities.AudioMetadata
import com.almefen.flow.core.domain.audio.service.AudioFileWriter
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.utils.AppDirectories
import java.io.File
import java.io.OutputStream
import org.koin.core.annotation.Factory

/**
 * Writes a recording as raw PCM into the app's recordings folder.
 */
@Factory(binds = [com.almefen.flow.core.domain.audio.service.AudioFileWriter::class, Loggeable::class])
class DesktopAudioFileWriter(
    private val appDirectories: AppDirectories,
) : AudioFileWriter, Loggeable {
    private var output: OutputStream? = null

    override fun open(fileName: String): AudioMetadata {
        val file = File(appDirectories.recordingsDirectory, fileName)
        // Creates the recordings folder on first use.
        file.parentFile.mkdirs()
        output = file.outputStream().buffered()
        return AudioMetadata(fileName, file.path)
    }

    override fun write(chunk: ByteArray) {
        // Writing before open or after close does nothing.
        output?.write(chunk)
    }

    override fun close() {
        output?.close()
        output = null
    }
}
