/*
 * Marker class that carries the same ComposeBubbleRenderer definition metadata, module tag and
 * BubbleRenderer binding as the Unit property.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.ui.features.overlay.ComposeBubbleRenderer",
    moduleTagId = "adxd91:ComCyreRiaUiFeaturesDiPlatformUiFeaturesModule",
    binds = ["com.almefen.flow.core.presentation.features.bubble.BubbleRenderer"],
)
public class _KSP_ComCyreRiaUiFeaturesOverlayComposeBubbleRenderer
