package com.selvoro.cartolafc.ui.theme.drawer.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * A highlighted drawer row (another game of the app): its image, its name and, when given, a
 * trailing icon. The whole row takes the tap.
 */
@Composable
fun DrawerHighlightItemLayout(@DrawableRes imageRes: Int, label: String, @DrawableRes icon: Int?, onClick: () -> Unit) {
    DrawerRow(imageRes, label, icon, 32, TextStyles.PrimaryStyle, onClick)
}

/**
 * A drawer menu row: its icon, its label and, when given, a trailing icon (the missions' badge).
 */
@Composable
fun DrawerItemLayout(@DrawableRes imageRes: Int, label: String, @DrawableRes icon: Int?, onClick: () -> Unit) {
    DrawerRow(imageRes, label, icon, 24, TextStyles.TitleStyle, onClick)
}

@Composable
private fun DrawerRow(
    imageRes: Int,
    label: String,
    icon: Int?,
    imageSize: Int,
    style: androidx.compose.ui.text.TextStyle,
    onClick: () -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ElravexImage(imageRes, null, Modifier.size(imageSize.dp))
        Text(
            label,
            Modifier
                .padding(start = 16.dp)
                .weight(1f),
            color = MaterialTheme.colors.onSurface,
            style = style
        )
        if (icon != null) {
            ElravexImage(icon, null, Modifier.size(24.dp))
        }
    }
}
