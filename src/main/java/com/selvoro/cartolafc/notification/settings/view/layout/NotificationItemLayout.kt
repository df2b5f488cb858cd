/*
 * Draws one notification setting as a row, with a title and an optional description stacked on the
 * left and a switch on the right. The row keeps no state of its own: the caller supplies checked
 * and gets each toggle through onCheckedChanged.
 */
package com.selvoro.cartolafc.notification.settings.view.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.ui.theme.ElravexSwitch

@Composable
fun NotificationItem(
    modifier: Modifier = Modifier,
    checked: Boolean,
    title: String,
    description: String? = null,
    onCheckedChanged: (Boolean) -> Unit
) {
    // Because of CenterVertically, the switch stays centred against the text block whether it
    // shows one line or two.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width the switch leaves, so long text wraps
        // instead of pushing the switch out. The 8dp end padding keeps the text off the switch.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Título da notificação
            Text(
                text = title,
                color = MaterialTheme.colors.onSurface,
                fontSize = 16.sp,
                style = TextStyles.TitleStyle
            )

            // Descrição da notificação (opcional)
            description?.let {
                // This line is drawn only when description is non-null. An empty string still adds
                // an empty line plus the 4dp gap. It uses a smaller size and the onBackground
                // colour so it reads as secondary to the title.
                Text(
                    text = it,
                    color = MaterialTheme.colors.onBackground,
                    fontSize = 12.sp,
                    style = TextStyles.TitleStyle
                )
            }
        }

        // Toggle
        ElravexSwitch(
            checked = checked,
            onCheckedChanged = onCheckedChanged
        )
    }
}
