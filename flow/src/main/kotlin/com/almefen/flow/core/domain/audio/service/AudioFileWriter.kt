package com.almefen.flow.core.domain.audio.service

import com.almefen.flow.core.domain.audio.entities.AudioMetadata

/**
 * Writes one recording at a time to a file on this machine.
 */
interface AudioFileWriter {
    /** Creates the file and returns where it is. */
    fun open(fileName: String): AudioMetadata
    fun write(chunk: ByteArray)
    fun close()
}
