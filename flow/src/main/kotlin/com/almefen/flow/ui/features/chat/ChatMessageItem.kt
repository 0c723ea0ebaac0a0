/*
 * Renders chat messages as styled bubbles in Compose. ChatMessageItem builds one row per message:
 * the text, an optional row of hotkeys and an optional image, all wrapped in ChatBubbleSurface. It
 * can also fade and slide the row in once. ChatBubbleSurface takes its shape, gradient, shadow and
 * optional header from the message type and its success and error flags. Two mapping helpers turn
 * MessageIcon and MessageImage values into drawables. The image helper reads the dark-theme
 * composition local, so it can only run during composition.
 */
package com.almefen.flow.ui.features.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.almefen.flow.core.presentation.features.chat.ChatMessage
import com.almefen.flow.core.presentation.features.chat.MessageIcon
import com.almefen.flow.core.presentation.features.chat.MessageImage
import com.almefen.flow.core.presentation.features.chat.MessageType
import com.almefen.flow.ui.features.setting.hotkeys.ShortcutKey
import com.almefen.flow.ui.foundation.resources.*
import com.almefen.flow.ui.foundation.theme.AppTheme
import com.almefen.flow.ui.foundation.theme.LocalDarkTheme
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * The bubble is built once as a content lambda, then either wrapped in the entrance animation or
 * invoked directly, so both paths render the same layout.
 */
@Composable
internal fun ChatMessageItem(
    message: ChatMessage, animate: Boolean = true, useLargeBubbleShape: Boolean = false
) {
    val content: @Composable () -> Unit = @Composable {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = if (message.type == MessageType.APP) {
                Arrangement.Start
            } else {
                Arrangement.End
            }
        ) {
            ChatBubbleSurface(
                type = message.type,
                icon = message.icon,
                success = message.success,
                error = message.error,
                isRecording = message.isRecording(),
                useLargeShape = useLargeBubbleShape
            ) {
                Text(
                    text = message.text,
                    color = when {
                        message.type == MessageType.APP -> Color.White
                        message.success -> Color.White
                        message.error -> Color.White
                        else -> AppTheme.extendedColorScheme.chatBubbleText
                    },
                    fontSize = 15.sp,
                    lineHeight = 22.sp
                )
                // The guard keeps the "Hold trigger:" label from showing when there are no keys to
                // list.
                if (message.hotkeys.isNotEmpty()) {
                    ChatMessageHotKeys(hotKeys = message.hotkeys)
                }
                // toDrawableResource is composable and reads the theme, so it must be called here
                // in composition; the image fills the bubble width and its height follows the
                // aspect ratio.
                message.image?.let {
                    Image(
                        painter = painterResource(it.toDrawableResource()),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().padding(top = 10.dp).clip(
                            RoundedCornerShape(8.dp),
                        ),
                        contentScale = ContentScale.FillWidth
                    )
                }
            }
        }
    }
    if (animate) {
        // The state starts hidden and targets visible, so this runs only the enter transition once
        // when the item first enters composition; there is no exit animation.
        val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
        // The slide offset lambda starts the item a quarter of its own height below its final
        // place. For example, an 80 px tall row starts 20 px lower, and the fade and the slide
        // both run for 500 ms.
        AnimatedVisibility(
            visibleState = visibleState, enter = fadeIn(tween(500)) +
                    slideInVertically(tween(500)) { it / 4 }) {
            content()
        }
    } else content()
}

@Composable
internal fun ChatBubbleSurface(
    type: MessageType,
    icon: MessageIcon? = null,
    success: Boolean = false,
    error: Boolean = false,
    isRecording: Boolean = false,
    useLargeShape: Boolean = false,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The two radii give a tighter bubble (18 dp) or a rounder one (28 dp), but the tail corner
    // stays 4 dp either way.
    val cornerRadius = if (useLargeShape) 28.dp else 18.dp
    // The tail corner goes on the sender's side: bottomStart for APP messages and bottomEnd
    // otherwise. For example, a large non-APP bubble gets 28, 28, 4 and 28 dp for topStart,
    // topEnd, bottomEnd and bottomStart.
    val bubbleShape = RoundedCornerShape(
        topStart = cornerRadius,
        topEnd = cornerRadius,
        bottomEnd = if (type == MessageType.APP) cornerRadius else 4.dp,
        bottomStart = if (type == MessageType.APP) 4.dp else cornerRadius
    )

    // The Surface is transparent with no tonal elevation, so its only visible fill is the brush on
    // the inner Box. It still supplies the shaped shadow (3 dp for APP, 1 dp otherwise) and caps
    // the width at 420 dp.
    Surface(
        modifier = modifier.widthIn(max = 420.dp),
        shape = bubbleShape,
        color = Color.Transparent,
        tonalElevation = 0.dp,
        shadowElevation = if (type == MessageType.APP) 3.dp else 1.dp
    ) {
        // Precedence is APP first, then success, then error: an APP message never shows success or
        // error colours, and success wins if both flags are true. The fallback repeats
        // chatBubbleBg so that every branch yields a Brush, giving a flat fill.
        val bubbleBrush = when {
            type == MessageType.APP -> Brush.linearGradient(
                listOf(
                    AppTheme.extendedColorScheme.primaryVariant,
                    AppTheme.extendedColorScheme.secondaryVariant,
                )
            )

            success -> Brush.linearGradient(
                listOf(
                    AppTheme.extendedColorScheme.success,
                    AppTheme.extendedColorScheme.successVariant
                )
            )

            error -> Brush.linearGradient(
                listOf(
                    AppTheme.extendedColorScheme.error,
                    AppTheme.extendedColorScheme.errorVariant
                )
            )

            else -> Brush.linearGradient(
                listOf(
                    AppTheme.extendedColorScheme.chatBubbleBg,
                    AppTheme.extendedColorScheme.chatBubbleBg
                )
            )
        }

        // The background uses the same shape as the Surface so the gradient follows the rounded
        // corners. Size animation is attached only while recording, so other bubbles resize
        // immediately.
        Box(
            modifier = Modifier.background(brush = bubbleBrush, shape = bubbleShape).then(
                other = if (isRecording) Modifier.animateContentSize() else Modifier
            )
        ) {
            Column(
                modifier = Modifier.padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The header row appears only for APP messages that carry an icon; an icon on any
                // other type is ignored.
                if (type == MessageType.APP && icon != null) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        Box(
                            modifier = Modifier.size(20.dp).clip(CircleShape)
                                .background(Color.White.copy(alpha = 0.2f)),
                            contentAlignment = Alignment.Center
                        ) {
                            // This calls the composable MessageIcon function defined below, not
                            // the enum of the same name. It draws a 10 dp white glyph centred in
                            // the 20 dp translucent circle.
                            MessageIcon(icon = icon)
                        }

                        Text(
                            text = "Oravo",
                            color = Color.White.copy(alpha = 0.9f),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }

                content()
            }
        }
    }
}

/**
 * Shows a fixed label and then one ShortcutKey per string, in list order and 4 dp apart. With an
 * empty list only the label would appear, which is why ChatMessageItem checks first.
 */
@Composable
internal fun ChatMessageHotKeys(hotKeys: List<String>) {
    Row(
        modifier = Modifier.padding(top = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Hold trigger: ", color = Color.White.copy(alpha = 0.8f), fontSize = 12.sp
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            hotKeys.forEach { hotKey ->
                ShortcutKey(hotKey)
            }
        }
    }
}

/**
 * Draws the icon at 10 dp, tinted white to sit on the coloured APP gradient. The null content
 * description marks it as decorative for accessibility.
 */
@Composable
internal fun MessageIcon(icon: MessageIcon) {
    Icon(
        painter = painterResource(icon.toResIcon()),
        contentDescription = null,
        modifier = Modifier.size(10.dp),
        tint = Color.White
    )
}

/**
 * Maps four named values to specific drawables. Any other value, including entries added to the
 * enum later, falls through to the else branch and gets the fallback drawable without a compile
 * error.
 */
internal fun MessageIcon.toResIcon(): DrawableResource {
    return when (this) {
        MessageIcon.MIC -> Res.drawable.ic_microphone
        MessageIcon.SETTINGS -> Res.drawable.setting_2
        MessageIcon.ZAP -> Res.drawable.ai_brain_03
        MessageIcon.CHECK -> Res.drawable.check_small
        else -> Res.drawable.fiber_smart_record
    }
}

/**
 * The when has no else branch, so adding a MessageImage entry breaks compilation until that entry
 * is mapped here. Each entry picks its dark or light variant from LocalDarkTheme, which makes this
 * function callable only from composable code.
 */
@Composable
internal fun MessageImage.toDrawableResource(): DrawableResource {
    val isDark = LocalDarkTheme.current
    return when (this) {
        MessageImage.ACCESSIBILITY_GOOGLE_STEP_1 -> if (isDark) Res.drawable.accessibility_google_step_1_dark else Res.drawable.accessibility_google_step_1_light
        MessageImage.ACCESSIBILITY_GOOGLE_STEP_2 -> if (isDark) Res.drawable.accessibility_google_step_2_dark else Res.drawable.accessibility_google_step_2_light
        MessageImage.ACCESSIBILITY_GOOGLE_STEP_3 -> if (isDark) Res.drawable.accessibility_google_step_3_dark else Res.drawable.accessibility_google_step_3_light
        MessageImage.ACCESSIBILITY_XIAOMI_STEP_1 -> if (isDark) Res.drawable.accessibility_xiaomi_step_1_dark else Res.drawable.accessibility_xiaomi_step_1_light
        MessageImage.ACCESSIBILITY_XIAOMI_STEP_2 -> if (isDark) Res.drawable.accessibility_xiaomi_step_2_dark else Res.drawable.accessibility_xiaomi_step_2_light
        MessageImage.ACCESSIBILITY_XIAOMI_STEP_3 -> if (isDark) Res.drawable.accessibility_xiaomi_step_3_dark else Res.drawable.accessibility_xiaomi_step_3_light
        MessageImage.DISPLAY_OVER_APPS_GOOGLE_STEP_1 -> if (isDark) Res.drawable.display_over_apps_google_step_1_dark else Res.drawable.display_over_apps_google_step_1_light
        MessageImage.DISPLAY_OVER_APPS_XIAOMI_STEP_1 -> if (isDark) Res.drawable.display_over_apps_xiaomi_step_1_dark else Res.drawable.display_over_apps_xiaomi_step_1_light
        MessageImage.AUTOSTART_XIAOMI_STEP_1 -> if (isDark) Res.drawable.autostart_xiaomi_step_1_dark else Res.drawable.autostart_xiaomi_step_1_light
    }
}
