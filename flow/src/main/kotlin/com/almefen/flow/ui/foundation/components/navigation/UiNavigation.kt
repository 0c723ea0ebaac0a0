/*
 * Draws the app's navigation over one list of UiNavigationItemModel, either as a side rail built
 * by hand or as a Material bottom bar. Both compare each item's destination with
 * currentDestination using equals, so every matching item is drawn selected, and a null
 * currentDestination matches no item whose destination is non-null. Choosing an item only passes
 * its destination to the callback. The highlight moves only when the caller passes that
 * destination back as currentDestination. Disabled items stay visible: the rail dims them and
 * blocks clicks, and the bar hands enable to NavigationBarItem.
 */
package com.almefen.flow.ui.foundation.components.navigation

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.almefen.flow.ui.foundation.theme.AppTheme
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/** One destination of the rail or the bottom bar; a disabled item is shown but can't be chosen. */
data class UiNavigationItemModel<out T>(
    val text: StringResource,
    val icon: DrawableResource,
    val selectedIcon: DrawableResource,
    val destination: T,
    val enable: Boolean = true,
)

/**
 * The desktop side rail: [headerContent] (told whether the rail is expanded), the items, then
 * [bottomContent]. Collapsed, it shows icons only.
 */
@Composable
fun <T> UiNavigationRail(
    modifier: Modifier = Modifier,
    isCollapsed: Boolean = false,
    currentDestination: T?,
    onItemSelected: (T) -> Unit,
    items: List<UiNavigationItemModel<T>>,
    headerContent: @Composable (isExpanded: Boolean) -> Unit = {},
    bottomContent: @Composable () -> Unit = {},
) {
    // animateContentSize comes after width, so the switch between 72 dp and 240 dp is animated
    // instead of jumping. With 12 dp of padding on each side, a collapsed rail leaves 48 dp for
    // content, which fits a row's two 12 dp side paddings plus the 20 dp icon (44 dp).
    Column(
        modifier = modifier
            .fillMaxHeight()
            .width(if (isCollapsed) 72.dp else 240.dp)
            .animateContentSize()
            .background(AppTheme.colorScheme.surface)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The header receives the opposite of isCollapsed, so true means the 240 dp expanded rail.
        headerContent(!isCollapsed)
        Spacer(Modifier.size(12.dp))
        items.forEach { item ->
            val selected = item.destination == currentDestination
            // Modifier order matters here. clip comes before background and selectable, so both
            // the highlight and the click ripple get the 10 dp rounded corners. alpha comes after
            // selectable and dims a disabled row to 0.4. padding comes last, so the padding is
            // part of the clickable, highlighted area. Role.Tab tells accessibility services that
            // each row is one of a set of tabs.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(if (selected) AppTheme.colorScheme.primaryContainer else Color.Transparent)
                    .selectable(selected, enabled = item.enable, role = Role.Tab) { onItemSelected(item.destination) }
                    .alpha(if (item.enable) 1f else 0.4f)
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                val color = if (selected) AppTheme.colorScheme.onPrimaryContainer else AppTheme.colorScheme.onSurfaceVariant
                // The label is resolved once and used in two places. When the rail is collapsed
                // the Text is not shown, so the label becomes the icon's contentDescription. When
                // expanded, the Text carries the name and the icon has none, so the name is not
                // read twice.
                val label = stringResource(item.text)
                Icon(
                    painter = painterResource(if (selected) item.selectedIcon else item.icon),
                    contentDescription = if (isCollapsed) label else null,
                    tint = color,
                    modifier = Modifier.size(20.dp),
                )
                if (!isCollapsed) Text(text = label, color = color, style = AppTheme.typography.bodyMedium)
            }
        }
        // The weighted spacer takes all the height left over, which pushes bottomContent to the
        // bottom of the rail.
        Spacer(Modifier.weight(1f))
        bottomContent()
    }
}

/** The phone bottom bar with the same items as the rail. */
@Composable
fun <T> UiBottomNavigation(
    currentDestination: T?,
    navigationItems: List<UiNavigationItemModel<T>>,
    onNavigationTo: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    NavigationBar(modifier = modifier, containerColor = AppTheme.colorScheme.surface) {
        navigationItems.forEach { item ->
            val selected = item.destination == currentDestination
            // The bar always shows the label Text, so the icon has no contentDescription. Only the
            // selected icon colour and the indicator colour are overridden; every other item
            // colour keeps NavigationBarItemDefaults.
            NavigationBarItem(
                selected = selected,
                onClick = { onNavigationTo(item.destination) },
                enabled = item.enable,
                icon = {
                    Icon(painterResource(if (selected) item.selectedIcon else item.icon), null, Modifier.size(22.dp))
                },
                label = { Text(stringResource(item.text)) },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = AppTheme.colorScheme.onPrimaryContainer,
                    indicatorColor = AppTheme.colorScheme.primaryContainer,
                ),
            )
        }
    }
}
