/*
 * Draws a fixed "NOVIDADE" text tag on a white background with 6dp horizontal padding, and a
 * preview that shows it inside ElravexTheme.
 */
package com.selvoro.cartolafc.league.detail.classic.news.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

@Composable
internal fun NewsLabelLayout() {
    // Background comes before padding in the chain, so the white fill also covers the padded
    // sides; reversing the order would leave the padding outside the white.
    Text(
        "NOVIDADE",
        modifier = Modifier
            .background(color = ElravexColors.white)
            .padding(horizontal = 6.dp),
        color = MaterialTheme.colors.d(),
        fontSize = 12.sp,
        style = ElravexTypography.smallRegular
    )
}

@Preview
@Composable
private fun NewsLabelLayoutPreview() {
    ElravexTheme {
        NewsLabelLayout()
    }
}
