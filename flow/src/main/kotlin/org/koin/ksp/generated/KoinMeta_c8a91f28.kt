/*
 * Carries Koin metadata that ties ComposeBubbleRenderer to its module tag and its BubbleRenderer
 * binding; the property only returns Unit.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.ui.features.overlay.ComposeBubbleRenderer",
    moduleTagId = "adxd91:ComCyreRiaUiFeaturesDiPlatformUiFeaturesModule",
    binds = ["com.almefen.flow.core.presentation.features.bubble.BubbleRenderer"],
)
val _KSP_ComCyreRiaCorePresentationFeaturesBubbleBubbleRenderer: Unit
	get() = Unit
