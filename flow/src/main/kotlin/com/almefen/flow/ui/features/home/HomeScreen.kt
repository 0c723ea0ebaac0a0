/*
 * Renders the home screen by collecting the view model's state with lifecycle awareness, sending
 * an initialize event once, and choosing a mobile or desktop layout by platform; only the mobile
 * layout gets the event callback. A separate header composable shows the localized title.
 */
package com.almefen.flow.ui.features.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.almefen.flow.core.presentation.features.home.HomeEvent
import com.almefen.flow.core.presentation.features.home.HomeViewModel
import com.almefen.flow.ui.foundation.platform.isMobileDevice
import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.home_title
import com.almefen.flow.ui.foundation.theme.AppTheme
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun HomeScreen(viewModel: HomeViewModel = koinViewModel()) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on Unit, this runs once on entering composition, not on recomposition, so
    // initialization repeats only if the screen leaves and returns.
    LaunchedEffect(Unit) {
        viewModel.onEvent(HomeEvent.Initialize)
    }

    if (isMobileDevice()) {
        MobileHomeContent(state, viewModel::onEvent)
    } else {
        DesktopHomeContent(state)
    }
}

@Composable
fun WelcomeHeader() {
    Text(
        text = stringResource(Res.string.home_title),
        color = AppTheme.colorScheme.onBackground,
        style = AppTheme.typography.headlineMedium.copy(
            fontWeight = FontWeight.Medium,
            fontSize = 24.sp
        )
    )
}
