package com.almefen.flow.core.domain.audio.enums

/**
 * A provider capability; [key] is its name in the provider catalogue.
 */
enum class SpeechToTextFeature(val key: String) {
    AUTO_DETECT("auto_detect"),
    TRANSLATION("translation"),
}
