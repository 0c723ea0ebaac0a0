package com.almefen.flow.ui.features.setting.pages

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.almefen.flow.ui.foundation.theme.AppTheme

/** The small capitals above a group of settings cards. */
@Composable
fun SectionHeader(text: String) {
    Text(text, style = AppTheme.typography.bodySmall.copy(fontWeight = FontWeight.Medium), color = AppTheme.colorScheme.onSurfaceVariant)
}
