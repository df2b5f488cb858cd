/*
 * Renders the empty state shown when no athlete is found. It is a column that fills the available
 * space, stacked from the top and centered horizontally, with a 150dp image followed by a message
 * in the theme's onSurface color.
 */
package com.selvoro.cartolafc.scoredathleteview.view.emptyState

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography

@Composable
fun EmptyStateLayout(modifier: Modifier = Modifier) {
    // fillMaxSize is chained after the caller's modifier, so any padding the caller passes is
    // applied before the fill.
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The size modifier fixes the image at 150dp square, whatever the drawable's intrinsic
        // size.
        ElravexImage(
            R.drawable.multicontent_emptystate_icon,
            null,
            modifier = Modifier.size(150.dp)
        )
        // The explicit 14.sp fontSize overrides the size in ElravexTypography.label. The top
        // padding keeps the text 16dp below the 150dp image.
        Text(
            modifier = Modifier
                .padding(top = 16.dp),
            text = "Nenhum atleta encontrado",
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
            style = ElravexTypography.label
        )
    }
}
