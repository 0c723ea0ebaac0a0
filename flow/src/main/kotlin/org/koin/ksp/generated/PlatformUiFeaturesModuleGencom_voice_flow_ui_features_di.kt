/*
 * Builds the Koin module for PlatformUiFeaturesModule, reachable as a top-level property or as an
 * extension on that class. Both are getters, so each access builds a new Module.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

public val com_almefen_flow_ui_features_di_PlatformUiFeaturesModule: Module
	get() = module {
		configurePlatformUiFeaturesModule(this)
	}

public val com.almefen.flow.ui.features.di.PlatformUiFeaturesModule.module: Module
	get() = com_almefen_flow_ui_features_di_PlatformUiFeaturesModule

private fun registerComposeBubbleRenderer(_scope: Scope, _params: ParametersHolder): com.almefen.flow.ui.features.overlay.ComposeBubbleRenderer =
	com.almefen.flow.ui.features.overlay.ComposeBubbleRenderer()

private fun configurePlatformUiFeaturesModule(module: Module) {
	// Registers one unqualified singleton ComposeBubbleRenderer, which the bind below also makes
	// resolvable as BubbleRenderer.
	module.single<com.almefen.flow.ui.features.overlay.ComposeBubbleRenderer>(
		qualifier = null,
	) {
		registerComposeBubbleRenderer(this, it)
	}.also {
				it.bind<com.almefen.flow.core.presentation.features.bubble.BubbleRenderer>()
			}
}
