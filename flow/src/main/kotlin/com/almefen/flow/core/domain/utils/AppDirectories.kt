package com.almefen.flow.core.domain.utils

/**
 * Folders the app keeps its own files in.
 */
interface AppDirectories {
    /** Folder of the app's own data, such as its database. */
    val dataDirectory: String

    /** Folder that holds the recorded audio files. */
    val recordingsDirectory: String
}
