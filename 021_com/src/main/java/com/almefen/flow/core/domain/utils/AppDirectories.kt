package com.almefen.flow.core.domain.utils

/**
 * Folders the app keeps its own files in.
 */
interface AppDirectories {
    /** Folder that holds the recorded audio files. */
    val recordingsDirectory: String
}
