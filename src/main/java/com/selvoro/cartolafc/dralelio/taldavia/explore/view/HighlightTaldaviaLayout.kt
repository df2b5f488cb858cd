/*
 * Renders a featured-pools section: a centered italic heading, a centered subtitle, then one
 * HighlightDralelioItemLayout per item in a padded column whose rows sit 16 dp apart. The list
 * comes from a Compose State, so replacing that state's value recomposes the section. Each row's
 * tap is forwarded to onClick with that row's own item. The default argument supplies two
 * placeholder items, which is what the preview renders.
 */
package com.selvoro.cartolafc.dralelio.taldavia.explore.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.AppTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

@Composable
fun TaldaviaHighlightLayout(
    itemsState: State<List<HighlightDralelioItem>> = mutableStateOf(
        listOf(
            HighlightDralelioItem(
                "",
                "Nome do bolao",
                "Nome do campeonato | 999 cartoleiros(as)",
                1,
                true,
                false,
            ),
            HighlightDralelioItem(
                "",
                "Nome do bolao",
                "Nome do campeonato | 999 cartoleiros(as)",
                1,
                true,
                true,
            ),
        ),
    ),
    onClick: (HighlightDralelioItem) -> Unit = {},
) {
    // Reading value here subscribes this composable to the state, so assigning a new list to it
    // recomposes the section.
    val items = itemsState.value
    // An empty list hides the whole section, heading and subtitle included, so no empty header is
    // ever drawn.
    if (items.isNotEmpty()) {
        Column {
            Text(
                text = "BOLÕES EM DESTAQUE",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 36.0.dp,
                        start = 16.0.dp, end = 16.0.dp
                    ),
                color = MaterialTheme.colors.f(),
                fontSize = 32.sp,
                fontStyle = FontStyle.Italic,
                textAlign = TextAlign.Center,
                style = ElravexTypography.headerStyle
            )

            Text(
                text = "Entre na disputa e desafie a galera nos bolões do Elravex rumo ao topo da classificação!",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 8.0.dp,
                        start = 16.0.dp, end = 16.0.dp
                    ),
                color = MaterialTheme.colors.f(),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                style = ElravexTypography.bodyStyle
            )

            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Each row's lambda captures its own item, so tapping the second row passes the
                // second item to onClick, not whichever item was iterated last.
                items.forEach { item ->
                    HighlightDralelioItemLayout(
                        item = item,
                        onClick = { onClick(item) },
                    )
                }
            }
        }
    }
}

/**
 * Wrapping in AppTheme lets the MaterialTheme colors and the typography used above resolve as they
 * do in the app.
 */
@Composable
private fun TaldaviaHighlightPreview() {
    AppTheme {
        TaldaviaHighlightLayout()
    }
}
