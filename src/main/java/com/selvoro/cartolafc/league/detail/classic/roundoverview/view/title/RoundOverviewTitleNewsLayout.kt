/*
 * Draws the round summary heading: a news tag with the fixed text "RESUMO DA RODADA" beneath it,
 * both aligned to the start edge of a full-width column. The preview function below shows this
 * heading inside the app theme.
 */
package com.selvoro.cartolafc.league.detail.classic.roundoverview.view.title

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.ui.theme.newstag.NewsTagLayout

@Composable
fun RoundOverviewTitleLayout() {
    // The column spans the full width but is only as tall as its children; 16dp of top padding and
    // 8dp of bottom padding set the heading apart from the content around it.
    Column(
            modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 16.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
    ) {
        NewsTagLayout()
        // The heading sits 4dp below the tag. Its color comes from the enclosing MaterialTheme's
        // onSurface, so it follows whichever theme wraps this layout.
        Text(
                modifier = Modifier
                        .padding(top = 4.dp),
                color = MaterialTheme.colors.onSurface,
                text = "RESUMO DA RODADA",
                style = TextStyles.PrimaryStyle
        )
    }
}

@Preview
@Composable
fun RoundOverviewTitleNewsLayoutDarkPreview() {
    // Renders inside ElravexTheme, so the heading's onSurface color is looked up under the app
    // theme.
    ElravexTheme {
        RoundOverviewTitleLayout()
    }
}
