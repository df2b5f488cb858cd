/*
 * Draws a section heading for notification settings in PrimaryStyle at 14 sp, with 16 dp padding
 * at the start, top and end and only 4 dp below.
 */
package com.selvoro.cartolafc.notification.settings.view.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.PrimaryStyle

@Composable
fun NotificationGroupTitle(text: String) {
    // The explicit color and fontSize take precedence over any values set in PrimaryStyle.
    Text(
        text = text,
        modifier = Modifier.padding(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = 4.dp
        ),
        color = MaterialTheme.colors.onSurface,
        fontSize = 14.sp,
        style = PrimaryStyle
    )
}
