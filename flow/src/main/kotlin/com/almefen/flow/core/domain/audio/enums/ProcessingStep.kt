/*
 * Names the stages of handling a recording: transcription, enhancement, upload and save.
 */
package com.almefen.flow.core.domain.audio.enums

enum class ProcessingStep {
    TRANSCRIPTION,
    ENHANCEMENT,
    UPLOAD,
    SAVE,
}
