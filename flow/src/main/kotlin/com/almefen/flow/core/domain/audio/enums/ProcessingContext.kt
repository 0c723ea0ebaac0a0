/*
 * Contexts a prompt template can be written for; currently only GENERAL.
 */
package com.almefen.flow.core.domain.audio.enums

enum class ProcessingContext {
    GENERAL,
}
