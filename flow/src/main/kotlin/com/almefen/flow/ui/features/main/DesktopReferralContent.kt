/*
 * Shows a modal dialog of fixed size where the user can copy their referral code or see how many
 * referrals they have made. DesktopReferralContent keeps two pieces of local UI state: the
 * selected tab index and whether the code has been copied. From the ReferralState it is given, it
 * reads only userReferralCode and referralCount. It switches between DesktopReferTab, which gets
 * the code, the copied flag and a copy callback, and DesktopInvitesTab, which gets the whole
 * state. Closing is left to the caller through onDismiss, which the close button, back press and
 * an outside click all reach.
 */
package com.almefen.flow.ui.features.main

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.almefen.flow.core.presentation.features.referral.ReferralState
import com.almefen.flow.ui.features.setting.pages.defaults.CustomTextField
import com.almefen.flow.ui.foundation.theme.AppTheme

/**
 * The caller's modifier is applied to the inner Surface, not to the Dialog or the Box, so anything
 * it adds comes before the fixed 500 by 700 dp size and the rounded clip.
 */
@Composable
fun DesktopReferralContent(
    modifier: Modifier = Modifier,
    state: ReferralState,
    onDismiss: () -> Unit,
) {
    // A value of 0 shows the Refer tab, and any other value shows the invites tab; the tab buttons
    // only ever write 0 or 1. It is kept as a MutableState object rather than delegated, so every
    // read and write goes through .value.
    val selectedTab = remember { mutableStateOf(0) }
    // Drives the Copy / Copied! button label; it is remembered across recompositions, and only the
    // onCopy callback below writes it.
    var linkCopied by remember { mutableStateOf(false) }
    // Read once from the composition local here and captured by the onCopy lambda passed to
    // DesktopReferTab.
    val clipboardManager = LocalClipboardManager.current

    // With usePlatformDefaultWidth off, the platform's width limit is dropped, so the full-size
    // Box below can centre the fixed panel itself; back press and a click outside both end in
    // onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The clip comes after width and height, so the 20 dp rounding applies to the 500 by
            // 700 dp panel that was just sized.
            Surface(
                color = AppTheme.colorScheme.surface,
                modifier = modifier
                    .width(500.dp)
                    .height(700.dp)
                    .clip(RoundedCornerShape(20.dp)),
                shadowElevation = 1.dp
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(24.dp)
                ) {
                    // SpaceBetween puts the title at the start and pushes the close button to the
                    // far end of the row.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Refer and earn rewards",
                            style = MaterialTheme.typography.headlineSmall.copy(
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Medium
                            ),
                            color = AppTheme.colorScheme.onSurface
                        )
                        // Reuses onDismiss, so closing with the button acts the same as back press
                        // or clicking outside.
                        TextButton(
                            onClick = onDismiss,
                            modifier = Modifier.size(40.dp)
                        ) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "Close",
                                tint = AppTheme.colorScheme.onSurface
                            )
                        }
                    }

                    Text(
                        text = "Refer a friend and both of you get 5,000 words to dictate!",
                        style = MaterialTheme.typography.bodyMedium,
                        color = AppTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                        modifier = Modifier.padding(bottom = 16.dp)
                    )

                    // Tab Row
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both tab buttons compute their colour and weight from selectedTab, so
                        // one tap recomposes both: the chosen tab turns primary and SemiBold, and
                        // the other drops to onSurface at 60% alpha and Normal weight.
                        TextButton(
                            onClick = { selectedTab.value = 0 },
                            colors = ButtonDefaults.textButtonColors(
                                contentColor = if (selectedTab.value == 0) AppTheme.colorScheme.primary else AppTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                            )
                        ) {
                            Text(
                                text = "Refer",
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    fontWeight = if (selectedTab.value == 0) FontWeight.SemiBold else FontWeight.Normal
                                )
                            )
                        }
                        TextButton(
                            onClick = { selectedTab.value = 1 },
                            colors = ButtonDefaults.textButtonColors(
                                contentColor = if (selectedTab.value == 1) AppTheme.colorScheme.primary else AppTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                            )
                        ) {
                            // The label embeds referralCount; for example, a count of 3 reads
                            // "Past invites (3)".
                            Text(
                                text = "Past invites (${state.referralCount})",
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    fontWeight = if (selectedTab.value == 1) FontWeight.SemiBold else FontWeight.Normal
                                )
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    // weight(1f) gives this Column whatever height is left in the 700 dp panel
                    // after the header, description, tabs and spacer. verticalScroll lets taller
                    // tab content scroll instead of being cut off. weight only resolves here
                    // because this is a direct child of the outer Column.
                    Column(
                        modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())
                    ) {
                        // onCopy puts state.userReferralCode itself on the clipboard, not the
                        // "Loading..." placeholder the field may be showing, and then flips
                        // linkCopied so the button reads Copied!.
                        if (selectedTab.value == 0) {
                            // Refer Tab
                            DesktopReferTab(
                                referralCode = state.userReferralCode,
                                linkCopied = linkCopied,
                                onCopy = {
                                    clipboardManager.setText(AnnotatedString(state.userReferralCode))
                                    linkCopied = true
                                }
                            )
                        } else {
                            // Invites Tab
                            DesktopInvitesTab(
                                state = state
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Emits its children with no container of its own, so they land straight in the caller's scrolling
 * Column and stack vertically there.
 */
@Composable
private fun DesktopReferTab(
    referralCode: String,
    linkCopied: Boolean,
    onCopy: () -> Unit
) {
    // A banner of fixed 100 dp height; its 36 sp white text is centred by the full-size Box inside
    // the card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.extendedColorScheme.primaryVariant
        ),
        content = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "5,000 words",
                    style = MaterialTheme.typography.headlineLarge.copy(
                        fontSize = 36.sp,
                        fontWeight = FontWeight.Bold
                    ),
                    color = Color.White
                )
            }
        }
    )

    Spacer(modifier = Modifier.height(16.dp))

    Text(
        text = "How it works:",
        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
        color = AppTheme.colorScheme.onSurface,
        modifier = Modifier.padding(bottom = 12.dp)
    )

    // spacedBy adds 8 dp between the three step rows only, not before the first or after the last.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each step passes its emoji as a string of escape sequences, which DesktopStepItem draws
        // as plain text.
        DesktopStepItem("\uD83D\uDD17", "Share your magic invite code with friends and family!")
        DesktopStepItem("\uD83D\uDCDD", "They'll join the fun and get 5,000 free words to play with!")
        DesktopStepItem("\uD83C\uDF89", "You score 5,000 free words too \u2014 everyone wins!")
    }

    Spacer(modifier = Modifier.height(16.dp))

    Text(
        text = "Your invite code",
        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
        color = AppTheme.colorScheme.onSurface,
        modifier = Modifier.padding(bottom = 8.dp)
    )

    // The field takes weight(1f), so it fills whatever width remains after the Copy button and the
    // 8 dp gap.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // While referralCode is empty the field shows "Loading..." instead. readOnly, together
        // with a no-op onValueChange, means the shown value never changes from user input.
        CustomTextField(
            value = referralCode.ifEmpty { "Loading..." },
            onValueChange = { },
            readOnly = true,
            minHeight = 40.dp,
            modifier = Modifier
                .weight(1f)
                .border(
                    width = 1.dp,
                    color = AppTheme.colorScheme.surfaceVariant,
                    shape = RoundedCornerShape(8.dp)
                )
        )
        // The button colour matches the banner's primaryVariant container, and its label swaps on
        // linkCopied.
        Button(
            onClick = onCopy,
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppTheme.extendedColorScheme.primaryVariant
            )
        ) {
            Text(
                text = if (linkCopied) "Copied!" else "Copy",
                color = Color.White
            )
        }
    }

    // A 48 dp gap separates the copy row from the footer note below.
    Spacer(modifier = Modifier.height(48.dp))

    // The embedded newline splits the note into two lines, each centred across the full width.
    Text(
        text = "Rewards auto-applied when your referral code applied by anyone.\nYou must subscribe via the desktop app to claim your rewards.",
        style = MaterialTheme.typography.bodySmall,
        color = AppTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        lineHeight = 16.sp,
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * Reads only referralCount from the state; nothing else in ReferralState is shown here.
 */
@Composable
private fun DesktopInvitesTab(
    state: ReferralState
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column {
            // widthIn(max = 600.dp) comes before fillMaxWidth, so the card fills its parent up to
            // 600 dp. Inside the 500 dp panel with 24 dp padding on each side, that parent is 452
            // dp, so the cap does not come into play.
            Card(
                modifier = Modifier
                    .widthIn(max = 600.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(
                    containerColor = AppTheme.colorScheme.surface
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                Column(modifier = Modifier.padding(24.dp)) {
                    Text(
                        text = "Referral Stats",
                        style = MaterialTheme.typography.titleSmall.copy(
                            fontWeight = FontWeight.Medium
                        ),
                        color = AppTheme.colorScheme.onSurface
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // SpaceEvenly with a single child leaves equal space on both sides, which
                    // centres the stat column horizontally.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Shows the raw count with no formatting; for example, 12 is drawn as
                            // "12".
                            Text(
                                text = "${state.referralCount}",
                                style = MaterialTheme.typography.headlineLarge.copy(
                                    fontSize = 40.sp,
                                    fontWeight = FontWeight.Bold
                                ),
                                color = AppTheme.colorScheme.primary
                            )
                            Text(
                                text = "Total Referrals",
                                style = MaterialTheme.typography.bodyMedium,
                                color = AppTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            // Gets the same width rule as the stats card. Its container is secondaryContainer at
            // 30% alpha, so it reads as a faint note under the stats.
            Card(
                modifier = Modifier
                    .widthIn(max = 600.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(
                    containerColor = AppTheme.colorScheme.secondaryContainer.copy(alpha = 0.3f)
                ),
                content = {
                    Text(
                        text = "Processed referrals will be credited when they subscribe via the desktop app.",
                        style = MaterialTheme.typography.bodySmall,
                        color = AppTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                        modifier = Modifier.padding(16.dp)
                    )
                }
            )
        }
    }
}

/**
 * Lays out one step: the icon string at a fixed 16 sp with 12 dp after it, then the step text at
 * 80% onSurface alpha, both centred vertically in the row.
 */
@Composable
private fun DesktopStepItem(
    icon: String,
    text: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = icon,
            fontSize = 16.sp,
            modifier = Modifier.padding(end = 12.dp)
        )
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
            color = AppTheme.colorScheme.onSurface.copy(alpha = 0.8f)
        )
    }
}
