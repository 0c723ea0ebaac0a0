/*
 * Failures of the dictation pipeline, from transcription and metadata extraction through upload
 * and session save, plus an empty or missing transcription and an exceeded monthly quota.
 */
package com.almefen.flow.core.domain.values

sealed interface ProcessingError : AppError {
    data object ContextNotFound : ProcessingError
    data object TranscriptionFailed : ProcessingError
    data object MetadataExtractionFailed : ProcessingError
    data object UploadFailed : ProcessingError
    data object SessionSaveFailed : ProcessingError
    data object TranscriptionNotFound : ProcessingError
    data object EmptyTranscription : ProcessingError
    data object MonthlyQuotaExceeded : ProcessingError
}
