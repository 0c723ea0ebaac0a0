/*
 * A selectable capture device with an optional preferred flag and audio format.
 */
package com.almefen.flow.core.domain.audio.entities

data class Microphone(
    val id: String,
    val name: String,
    val description: String = "",
    val isPreferred: Boolean = false,
    val audioFormat: AudioFormat? = null,
)
