/*
 * Builds the recommended-leagues section as a centred header above a full-width surface inset 16
 * dp on each side, with 8 dp of space below the whole section. It takes no parameters or callbacks
 * and keeps no state. The preview wraps it in ElravexTheme.
 */
package com.selvoro.cartolafc.leaguerecommendation.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

@Composable
fun RecommendationLeagueEmptyStateLayout() {
    // The Column aligns children to the start by default, so the header centres itself with its
    // own align modifier.
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)
    ) {
        // Header
        Text(
            modifier = Modifier.padding(bottom = 6.dp).align(Alignment.CenterHorizontally),
            text = "LIGAS RECOMENDADAS PRA VOCÊ",
            color = MaterialTheme.colors.secondary,
            fontSize = 14.sp,
            style = ElravexTypography.header
        )

        // Body
        Surface(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).clickable {}
        ) {
        }
    }
}

/**
 * Preview of the section rendered inside the app theme.
 */
@Preview
@Composable
internal fun RecommendationLeagueEmptyStateLayoutPreview() {
    ElravexTheme {
        RecommendationLeagueEmptyStateLayout()
    }
}
