/*
 * The supported speech-to-text services, named by constant.
 */
package com.almefen.flow.core.domain.audio.enums

enum class SpeechToTextProvider {
    SONIOX,
    DEEPGRAM,
}
