/*
 * File errors with no throwable, shown and reported by default.
 */
package com.almefen.flow.core.domain.values

sealed class FileError : AppError {
    data object FileNotFound : FileError()
    data object InvalidFileType : FileError()
}
