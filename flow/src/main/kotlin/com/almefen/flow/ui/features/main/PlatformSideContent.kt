package com.almefen.flow.ui.features.main

import androidx.compose.runtime.Composable
import com.almefen.flow.ui.features.update.UpdateAvailableCard

/** What the desktop's side rail shows above the upgrade button: the card of an available update. */
@Composable
fun PlatformSideContent() {
    UpdateAvailableCard()
}
