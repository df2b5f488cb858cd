/*
 * Renders one expandable settings group: a clickable header with the group title and an arrow, and
 * below it an animated list of toggleable sub items separated by dividers. The caller owns the
 * open state: it receives header clicks through onClickGroup and passes isOpen back in. Each sub
 * item's checked value is held here in remembered state keyed by tag and seeded from highlighted.
 * Every change is reported through onClickItem with the item's tag, its action and the new value.
 */
package com.selvoro.cartolafc.notification.settings.view.layout

import com.selvoro.cartolafc.notification.R
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.ui.theme.TitleStyle
import notification.NotificationItemViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * isOpen drives both the arrow angle and whether the item list is shown, so the two stay in step.
 */
@Composable
fun NotificationGroup(
    notificationItemViewModel: NotificationItemViewModel,
    isOpen: Boolean,
    showLastDivider: Boolean,
    onClickGroup: () -> Unit,
    onClickItem: (String, Action, Boolean?) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClickGroup() }
                .background(MaterialTheme.colors.surface)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = notificationItemViewModel.title,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.onSurface,
                fontSize = 16.sp,
                style = TitleStyle
            )

            // The arrow rotates between 0 and 180 degrees over 200 ms. The label checks for
            // exactly 180f, so it reads "Colapsar" only once opening has fully finished and
            // "Expandir" at every point in between.
            val rotation by animateFloatAsState(
                targetValue = if (isOpen) 180f else 0f,
                animationSpec = tween(200)
            )

            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_down),
                contentDescription = if (rotation == 180f) "Colapsar" else "Expandir",
                modifier = Modifier.rotate(rotation),
                tint = MaterialTheme.colors.onSurface
            )
        }

        // Toggle state of each item, keyed by its tag
        val itemsStates = notificationItemViewModel.subItems.associate { item ->
            item.tag to remember { mutableStateOf(item.highlighted, neverEqualPolicy()) }
        }

        // Item states are remembered outside this block, so toggles made before collapsing are
        // still there when the group reopens, even though the hidden content leaves composition.
        AnimatedVisibility(visible = isOpen) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp
                )

                notificationItemViewModel.subItems.forEachIndexed { index, item ->
                    val itemState = itemsStates[item.tag]

                    // The state is flipped first, then the flipped value is reported. If a tag had
                    // no state, nothing would flip and null would be reported. Because associate
                    // keeps the last entry for a repeated tag, items sharing a tag share one
                    // state.
                    val onClick = {
                        itemState?.let { it.value = !it.value }
                        onClickItem(item.tag, item.action, itemState?.value)
                    }

                    // Row clicks and the control's own change write the same state and both notify
                    // the caller. The state uses neverEqualPolicy, so even writing an unchanged
                    // value triggers recomposition. With no state the item shows unchecked.
                    NotificationItem(
                        modifier = Modifier
                            .clickable(onClick = onClick)
                            .padding(16.dp),
                        checked = itemState?.value ?: false,
                        title = item.title,
                        description = item.subtitle,
                        onCheckedChanged = { checked ->
                            itemState?.value = checked

                            onClickItem(item.tag, item.action, checked)
                        }
                    )

                    // Inset dividers go only between items. With three items, they follow indices
                    // 0 and 1 but not 2.
                    if (notificationItemViewModel.subItems.size - 1 != index) {
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            thickness = 1.dp
                        )
                    }
                }

                // This full-width divider after the last item is optional, and it shows only while
                // the group is open.
                if (showLastDivider) {
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp
                    )
                }
            }
        }
    }
}
