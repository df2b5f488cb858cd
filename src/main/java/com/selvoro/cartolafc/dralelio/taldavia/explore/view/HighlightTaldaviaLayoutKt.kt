/*
 * Renders a highlighted dralelio section: a centered heading, a centered tagline, then one
 * HighlightDralelioItemLayout per list entry. The list is read from a Compose State, so a change
 * to that state recomposes the section, and each item's click is forwarded to onClick with that
 * item.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The defaults hold two sample items so the Preview annotation can render this composable with no
 * arguments; real callers pass their own State and onClick.
 */
@Preview
@Composable
fun TaldaviaHighlightLayout(
    taldavia: State<List<HighlightDralelioItemViewModel>?> = mutableStateOf(
        listOf(
            HighlightDralelioItemViewModel(
                id = "",
                title = "Nome do bolao",
                description = "Nome do campeonato | 999 cartoleiros(as)",
                position = 1,
                isExpanded = true,
                isFaved = false
            ),
            HighlightDralelioItemViewModel(
                id = "",
                title = "Nome do bolao",
                description = "Nome do campeonato | 999 cartoleiros(as)",
                position = 1,
                isExpanded = true,
                isFaved = true
            )
        )
    ),
    onClick: (HighlightDralelioItemViewModel) -> Unit = { }
) {
    // Nothing is shown while the list is missing or empty
    val list = taldavia.value?.takeIf { it.isNotEmpty() } ?: return

    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // The explicit color, fontSize, fontStyle and textAlign arguments take precedence over the
        // matching values in TextStyles.BodyMedium, so only the style's other attributes apply.
        Text(
            text = "BOLÕES EM DESTAQUE",
            modifier = Modifier.fillMaxWidth().padding(
                start = 16.dp,
                top = 36.dp,
                end = 16.dp
            ),
            color = MaterialTheme.colors.onSurface,
            fontSize = 32.sp,
            fontStyle = FontStyle.Italic,
            textAlign = TextAlign.Center,
            style = TextStyles.BodyMedium
        )

        // The 8.dp top padding, against the heading's 36.dp, keeps the tagline close under the
        // title; 14.sp likewise overrides the size in TextStyles.TitleStyle.
        Text(
            text = "Entre na disputa e desafie a galera nos bolões do Elravex rumo ao topo da classificação!",
            modifier = Modifier.fillMaxWidth().padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp
            ),
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            style = TextStyles.TitleStyle
        )

        // The 20.dp padding surrounds the whole item list, while spacedBy puts 16.dp only between
        // neighbours, so three items get two gaps.
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            list.forEach {
                // Each item gets its own lambda that captures that item, so a tap reports which
                // entry was pressed.
                HighlightDralelioItemLayout(
                    item = it,
                    onClick = { onClick(it) }
                )
            }
        }
    }
}
