/*
 * Renders a formatting toolbar for a rich text editor state: a horizontally scrolling group of
 * toggle buttons for bold, italic, underline, strikethrough, bullet and numbered lists and inline
 * code, followed by a copy button pinned at the right end. Each toggle derives its highlighted
 * look from the editor's current span style or list and code flags, and calls the matching toggle
 * method on the same state when clicked. The copy button runs either the caller's action or a
 * default that writes the note as Markdown to the clipboard. It then shows a green "Copied!" label
 * that resets itself after two seconds.
 */
package com.almefen.flow.ui.features.notes.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.FormatListBulleted
import androidx.compose.material.icons.outlined.Code
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.FormatBold
import androidx.compose.material.icons.outlined.FormatItalic
import androidx.compose.material.icons.outlined.FormatListNumbered
import androidx.compose.material.icons.outlined.FormatStrikethrough
import androidx.compose.material.icons.outlined.FormatUnderlined
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.mohamedrejeb.richeditor.model.RichTextState
import com.almefen.flow.ui.foundation.theme.AppTheme
import kotlinx.coroutines.delay

/**
 * Compact formatting toolbar (no heading dropdown).
 * Copy Note button on the right side.
 *
 * @param richTextState Rich text editor state
 * @param modifier Optional modifier
 * @param showBackground Show rounded background container (for floating overlay use)
 * @param onCopy Custom copy action. If null, copies richTextState.toMarkdown() to clipboard.
 */
@Composable
fun RichTextToolbar(
    richTextState: RichTextState,
    modifier: Modifier = Modifier,
    showBackground: Boolean = false,
    onCopy: (() -> Unit)? = null
) {
    // Only the default copy action below uses this clipboard manager. A caller-supplied onCopy
    // ignores it.
    val clipboardManager = LocalClipboardManager.current

    // The caller's modifier comes first. The background is applied before the padding, so the
    // tinted rounded shape also covers the padded area around the buttons.
    val containerModifier = if (showBackground) {
        modifier
            .background(
                color = AppTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f),
                shape = RoundedCornerShape(10.dp)
            )
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 2.dp)
    } else {
        modifier.fillMaxWidth()
    }

    // A non-null onCopy is used unchanged. Otherwise the default lambda is remembered per
    // clipboard manager and editor state, so it is rebuilt only when either of them changes.
    val handleCopy = onCopy ?: remember(clipboardManager, richTextState) {
        {
            // The Markdown is produced when the button is clicked, not during composition, so the
            // copy reflects the text as it is at that moment.
            clipboardManager.setText(AnnotatedString(richTextState.toMarkdown()))
        }
    }

    // The LazyRow takes all remaining width through weight(1f). This keeps the divider and copy
    // button at their full size on the right, while the formatting buttons scroll sideways when
    // the row is too narrow.
    Row(
        modifier = containerModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        LazyRow(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Bold
            item {
                // The button is highlighted only for exactly FontWeight.Bold. A SemiBold or Black
                // span shows as unselected, even though toggling applies Bold.
                ToolbarIconButton(
                    icon = Icons.Outlined.FormatBold,
                    contentDescription = "Bold",
                    isSelected = richTextState.currentSpanStyle.fontWeight == FontWeight.Bold,
                    onClick = {
                        richTextState.toggleSpanStyle(SpanStyle(fontWeight = FontWeight.Bold))
                    }
                )
            }

            // Italic
            item {
                // The button is highlighted only when the current font style is Italic. The toggle
                // passes a SpanStyle that sets nothing but the font style.
                ToolbarIconButton(
                    icon = Icons.Outlined.FormatItalic,
                    contentDescription = "Italic",
                    isSelected = richTextState.currentSpanStyle.fontStyle == FontStyle.Italic,
                    onClick = {
                        richTextState.toggleSpanStyle(SpanStyle(fontStyle = FontStyle.Italic))
                    }
                )
            }

            // Underline
            item {
                // A decoration can combine several lines, so contains is used: with Underline plus
                // LineThrough, both this button and the strikethrough button light up. A null
                // decoration makes the comparison false.
                ToolbarIconButton(
                    icon = Icons.Outlined.FormatUnderlined,
                    contentDescription = "Underline",
                    isSelected = richTextState.currentSpanStyle.textDecoration?.contains(TextDecoration.Underline) == true,
                    onClick = {
                        richTextState.toggleSpanStyle(SpanStyle(textDecoration = TextDecoration.Underline))
                    }
                )
            }

            // Strikethrough
            item {
                // This works like the underline check, but tests for LineThrough in a possibly
                // combined decoration.
                ToolbarIconButton(
                    icon = Icons.Outlined.FormatStrikethrough,
                    contentDescription = "Strikethrough",
                    isSelected = richTextState.currentSpanStyle.textDecoration?.contains(TextDecoration.LineThrough) == true,
                    onClick = {
                        richTextState.toggleSpanStyle(SpanStyle(textDecoration = TextDecoration.LineThrough))
                    }
                )
            }

            // Separator
            item {
                ToolbarDivider()
            }

            // Bullet List
            item {
                // The list buttons read the paragraph-level list flags rather than the span style,
                // and each one toggles only its own list type.
                ToolbarIconButton(
                    icon = Icons.AutoMirrored.Outlined.FormatListBulleted,
                    contentDescription = "Bullet list",
                    isSelected = richTextState.isUnorderedList,
                    onClick = { richTextState.toggleUnorderedList() }
                )
            }

            // Ordered List
            item {
                ToolbarIconButton(
                    icon = Icons.Outlined.FormatListNumbered,
                    contentDescription = "Numbered list",
                    isSelected = richTextState.isOrderedList,
                    onClick = { richTextState.toggleOrderedList() }
                )
            }

            // Separator
            item {
                ToolbarDivider()
            }

            // Code Inline
            item {
                // Inline code has its own flag and toggle on the state, separate from span styles,
                // so it is not reflected in currentSpanStyle.
                ToolbarIconButton(
                    icon = Icons.Outlined.Code,
                    contentDescription = "Code",
                    isSelected = richTextState.isCodeSpan,
                    onClick = { richTextState.toggleCodeSpan() }
                )
            }
        }

        // Separator before copy button
        ToolbarDivider()

        // Copy Note button
        CopyNoteButton(onCopy = handleCopy)
    }
}

/**
 * This green is used at full strength for the icon and label tint while in the copied state, and
 * at 10% alpha for the button background.
 */
private val CopyGreen = Color(0xFF388E3C)

@Composable
private fun CopyNoteButton(onCopy: () -> Unit) {
    // This flag is local to the button and survives recomposition. It alone drives the
    // confirmation look.
    var copied by remember { mutableStateOf(false) }

    // Reset copied state after 2s
    LaunchedEffect(copied) {
        // The effect restarts whenever copied changes. When it becomes true, it waits 2000 ms and
        // then sets false, which relaunches the effect, and the effect does nothing for false. A
        // second click while copied is still true does not change the key, so the timer keeps
        // counting from the first click.
        if (copied) {
            delay(2000)
            copied = false
        }
    }

    // The icon and the label share one color, so both switch together between the muted 50%
    // onSurface tint and green.
    val contentColor = if (copied) CopyGreen else AppTheme.colorScheme.onSurface.copy(alpha = 0.5f)

    // The clip comes before clickable, so the click ripple stays inside the rounded shape. The
    // padding comes after clickable, so the touch area includes the padding.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(
                if (copied) CopyGreen.copy(alpha = 0.1f) else AppTheme.colorScheme.surfaceVariant.copy(alpha = 0.2f),
                RoundedCornerShape(6.dp)
            )
            .clickable {
                // The copy action runs first, and only then does the button switch to its
                // confirmation state.
                onCopy()
                copied = true
            }
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Outlined.ContentCopy,
            contentDescription = "Copy",
            modifier = Modifier.size(14.dp),
            tint = contentColor
        )
        // The label text and its color both follow the copied flag.
        Text(
            text = if (copied) "Copied!" else "Copy",
            color = contentColor,
            style = MaterialTheme.typography.labelSmall.copy(
                fontWeight = FontWeight.Medium
            )
        )
    }
}

/**
 * This is a 32 dp icon button shared by every formatting toggle. When selected, it uses a 15%
 * primary fill and a primary tint. When not selected, it uses a transparent fill and a 60%
 * onSurface tint.
 */
@Composable
private fun ToolbarIconButton(
    icon: ImageVector,
    contentDescription: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        // Not focusable, so a click leaves the focus, and with it the selection, in the editor.
        modifier = Modifier.size(32.dp).focusProperties { canFocus = false },
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = if (isSelected) AppTheme.colorScheme.primary.copy(alpha = 0.15f) else Color.Transparent,
            contentColor = if (isSelected) AppTheme.colorScheme.primary else AppTheme.colorScheme.onSurface.copy(alpha = 0.6f)
        )
    ) {
        // The 18 dp icon leaves 7 dp of space on each side inside the 32 dp button.
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(18.dp)
        )
    }
}

/**
 * This is public and also placed before the copy button. It draws a 1 dp by 18 dp line at 15%
 * outline alpha, and with its 2 dp padding on each side it takes up 5 dp of width.
 */
@Composable
fun ToolbarDivider() {
    Box(
        modifier = Modifier
            .padding(horizontal = 2.dp)
            .width(1.dp)
            .height(18.dp)
            .background(AppTheme.colorScheme.outline.copy(alpha = 0.15f))
    )
}
