/*
 * Shows the app logo above a small spinner in the middle of the whole screen. It holds no state
 * and starts no work, so it stays up only as long as a caller keeps composing it. The logo painter
 * is a parameter, so a caller can pass another image.
 */
package com.almefen.flow.ui.features.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.app_name
import com.almefen.flow.ui.foundation.resources.fiber_smart_record
import com.almefen.flow.ui.foundation.theme.AppTheme
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/** The logo while the root view model decides where the app starts. */
@Composable
fun SplashScreen(logo: Painter = painterResource(Res.drawable.fiber_smart_record)) {
    // spacedBy with CenterVertically puts a fixed 24 dp gap between logo and spinner and centres
    // the pair as one block, instead of spreading them apart.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = logo, contentDescription = stringResource(Res.string.app_name), modifier = Modifier.size(96.dp))
        // A 24 dp spinner with a 2 dp stroke stays small next to the 96 dp logo.
        CircularProgressIndicator(color = AppTheme.colorScheme.primary, modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
    }
}
