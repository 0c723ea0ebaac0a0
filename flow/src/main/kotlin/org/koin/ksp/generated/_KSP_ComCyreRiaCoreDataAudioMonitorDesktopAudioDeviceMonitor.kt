/*
 * Declares DesktopAudioDeviceMonitor in the platform data module under its fully qualified name.
 * It is exposed as AudioDeviceMonitor and Loggeable and built from an EventDispatcher and a
 * CoroutineContextProvider.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.audio.monitor.DesktopAudioDeviceMonitor",
    moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule",
    binds = ["com.almefen.flow.core.data.audio.monitor.AudioDeviceMonitor", "com.almefen.flow.core.domain.logging.Loggeable"],
    dependencies = ["eventDispatcher:com.almefen.flow.core.domain.events.EventDispatcher", "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"]
)
class _KSP_ComCyreRiaCoreDataAudioMonitorDesktopAudioDeviceMonitor
