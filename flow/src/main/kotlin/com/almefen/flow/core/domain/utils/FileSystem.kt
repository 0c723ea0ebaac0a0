package com.almefen.flow.core.domain.utils

interface FileSystem {
    fun fileExists(path: String): Boolean

    /** The part of the file name after its last dot, or "" when there is none. */
    fun getFileExtension(path: String): String
}
