package com.almefen.flow.ui.features.root

import com.almefen.flow.core.presentation.features.root.RootViewModel

/** The root screen's start: the view model chooses where the splash leads and then follows deep links. */
internal fun RootScreenEffect(viewModel: RootViewModel) = viewModel.start()
