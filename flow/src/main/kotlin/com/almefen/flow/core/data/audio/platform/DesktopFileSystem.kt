/*
 * Answers file questions through java.io.File: a path counts as existing only when it names a
 * regular file, and its extension is the text after the name's last dot.
 */
package com.almefen.flow.core.data.audio.platform

import com.almefen.flow.core.domain.utils.FileSystem
import java.io.File
import org.koin.core.annotation.Single

@Single(binds = [FileSystem::class])
class DesktopFileSystem : FileSystem {
    override fun fileExists(path: String): Boolean = File(path).isFile

    override fun getFileExtension(path: String): String = File(path).extension
}
