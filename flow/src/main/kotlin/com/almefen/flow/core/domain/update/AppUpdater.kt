package com.almefen.flow.core.domain.update

import com.almefen.flow.core.domain.values.Result

interface AppUpdater {
    /** The newest release for this platform when it is newer than the running app, else null. */
    suspend fun checkForUpdate(): Result<UpdateInfo?>
}
