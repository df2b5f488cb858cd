/*
 * Shows the screen's empty state: an illustration above a fixed message, centered horizontally and
 * filling the available space.
 */
package com.selvoro.cartolafc.dralelio.taldavia.explore.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun ExploreTaldaviaEmptyStateLayout() {
    // Only horizontal alignment is set, so the content sits at the top of the column.
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            // Empty-state illustration (drawable resource id)
            painter = painterResource(id = R.drawable.il_explore_taldavia_empty_state),
            contentDescription = null,
        )
        // The side padding keeps the message off the screen edges, and the top padding separates
        // it from the image; the text is a literal string, not a string resource.
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
            text = "Nenhum bolão até o momento...",
            color = MaterialTheme.colors.onSurface,
            fontSize = 16.sp,
            style = TextStyles.PrimaryStyle,
        )
    }
}
