/*
 * Builds one bottom-bar tab from a BottomNavItem. BottomNavigationItemLayout picks colours from
 * the selected flag and passes icon and label slots to ElravexBottomNavigation. That function
 * makes the slot selectable and runs BottomNavigationMeasurePolicy with a progress of 1 or 0, and
 * the two layout ids tie the slots to that policy.
 */
package com.selvoro.cartolafc.ui.theme.bottomnavigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Icon and label share one tint rule: selectedColor when selected, secondary otherwise. The label is
 * clipped to a single line rather than wrapping.
 */
@Composable
fun RowScope.BottomNavigationItemLayout(
    item: BottomNavItem,
    selected: Boolean,
    selectedColor: Color = MaterialTheme.colors.primary,
    onClick: () -> Unit
) {
    // The label is always supplied here, so the measure policy takes its label branch. The 50.dp
    // height caps the constraints, and the policy uses their maxHeight as the slot height.
    ElravexBottomNavigation(
        selected = selected,
        onClick = onClick,
        icon = {
            Icon(
                painter = painterResource(item.iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = if (selected) selectedColor else MaterialTheme.colors.secondary
            )
        },
        label = {
            Text(
                text = item.label,
                color = if (selected) {
                    selectedColor
                } else {
                    MaterialTheme.colors.secondary
                },
                overflow = TextOverflow.Clip,
                maxLines = 1
            )
        },
        modifier = Modifier
            .height(50.dp)
    )
}

/**
 * One bottom-bar slot: the icon, and under it the label while selected, laid out by
 * BottomNavigationMeasurePolicy.
 */
@Composable
fun RowScope.ElravexBottomNavigation(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    label: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier
) {
    // weight(1f) needs a Row, which is why this takes a RowScope receiver, and equal weights split
    // the row width evenly among the items. selectable makes the whole slot the click target and
    // gives it Tab semantics.
    Box(
        modifier
            .selectable(selected = selected, onClick = onClick, role = Role.Tab)
            .weight(1f),
        contentAlignment = Alignment.Center
    ) {
        // The ids "icon" and "label" must match the strings the policy looks up with first, which
        // throws if a needed child is missing. Progress jumps straight between 0 and 1 with no
        // animation.
        Layout(
            content = {
                Box(Modifier.layoutId("icon")) { icon() }
                if (label != null) Box(Modifier.layoutId("label")) { label() }
            },
            measurePolicy = BottomNavigationMeasurePolicy(label, if (selected) 1f else 0f)
        )
    }
}
