/*
 * Restates the desktop input handler definition of the platform presentation module as an
 * annotated empty class, with the same tag, two dependencies and ActiveInputHandler binding as the
 * matching property entry.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

// Module: PlatformPresentationModule
@MetaDefinition(
    value = "com.almefen.flow.core.presentation.platform.input.DesktopActiveInputHandler",
    moduleTagId = "s16j96:ComCyreRiaCorePresentationDiPlatformPresentationModule",
    dependencies = [
        "platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider",
        "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"
    ],
    binds = [
        "com.almefen.flow.core.presentation.platform.input.ActiveInputHandler"
    ],
)
/**
 * Only the annotation carries information; the class itself has no members.
 */
public class _KSP_ComCyreRiaCorePresentationPlatformInputDesktopActiveInputHandler
