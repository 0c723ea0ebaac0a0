package com.almefen.flow.core.domain.audio.repository

import com.almefen.flow.core.domain.audio.entities.Microphone
import com.almefen.flow.core.domain.values.Result

interface MicrophoneRepository {
    suspend fun getAvailableMicrophones(): Result<List<Microphone>>
    suspend fun getDefaultMicrophone(): Result<Microphone>

    /** The microphone with this id, or the system default when it is gone. */
    suspend fun resolveMicrophone(microphoneId: String): Result<Microphone>
}
