/*
 * Animates a change of any string, not only numbers, by swapping the Text shown inside
 * AnimatedContent.
 */
package com.almefen.flow.ui.foundation.components.text

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** Text that rolls the new value in from below whenever it changes. */
@Composable
fun AnimatedNumberText(text: String, style: TextStyle, modifier: Modifier = Modifier) {
    // slideInVertically { it } starts the new text one full height below, and slideOutVertically {
    // -it } moves the old text one height up, each with a fade, so values roll upward; passing an
    // unchanged string starts no transition.
    AnimatedContent(
        targetState = text,
        modifier = modifier,
        transitionSpec = {
            (slideInVertically { it } + fadeIn()) togetherWith (slideOutVertically { -it } + fadeOut())
        },
    ) { value ->
        Text(text = value, style = style)
    }
}
