/*
 * Restates the desktop bubble overlay definition as an annotated empty class, carrying the same
 * four dependencies and BubbleOverlayCoordinator binding as the property entry in the platform
 * presentation metadata.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

// Module: PlatformPresentationModule
@MetaDefinition(
    value = "com.almefen.flow.core.presentation.platform.overlay.DesktopBubbleOverlayCoordinator",
    moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule",
    dependencies = [
        "platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider",
        "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider",
        "bubbleRenderer:com.almefen.flow.core.presentation.features.bubble.BubbleRenderer",
        "json:kotlinx.serialization.json.Json"
    ],
    binds = [
        "com.almefen.flow.core.presentation.coordinator.BubbleOverlayCoordinator"
    ],
)
/**
 * Editing this dependency list without editing the property entry leaves the two records of one
 * definition disagreeing.
 */
public class _KSP_ComCyreRiaCorePresentationPlatformOverlayDesktopBubbleOverlayCoordinator
