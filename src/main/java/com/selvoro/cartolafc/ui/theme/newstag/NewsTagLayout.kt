/*
 * Shows a small fixed "NOVIDADE" label on a teal background, with a preview function that draws
 * the label inside ElravexTheme.
 */
package com.selvoro.cartolafc.ui.theme.newstag

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun NewsTagLayout(modifier: Modifier = Modifier) {
    // Only the modifier can be changed by callers, because the teal background, padding, size and
    // text are fixed here, and the text colour comes from the current MaterialTheme.
    Surface(
        modifier = modifier,
        color = Colors.Teal
    ) {
        Text(
            text = "NOVIDADE",
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = MaterialTheme.colors.onPrimary,
            fontSize = 12.sp,
            style = TextStyles.PrimaryStyle
        )
    }
}

@Composable
fun NewsTagPreview() {
    ElravexTheme {
        NewsTagLayout()
    }
}
