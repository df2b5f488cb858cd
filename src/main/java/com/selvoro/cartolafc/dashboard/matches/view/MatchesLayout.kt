/*
 * Renders a list of football matches with Compose. MatchesLayout draws a one-line title, then a
 * surface holding one MatchLayout per match and a "see all games" button. Each MatchLayout builds
 * a mirrored row: the home club's recent results, position, crest and score, a versus icon, then
 * the same pieces for the guest club in reverse order. Below the row it can show an invalid-match
 * warning and optional link text. Taps on a match are passed to onClickMatchesListener.showContent
 * with that match, and the button calls showLoading. Neither call happens when the listener is
 * null.
 */
package com.selvoro.cartolafc.dashboard.matches.view

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The default item is sample data used by the previews: a long title, a long subtitle, two clubs
 * with empty crest URLs, and isInvalid set to true, so the warning shows and the sample match
 * cannot be clicked.
 */
@Composable
fun MatchesLayout(
    modifier: Modifier = Modifier,
    item: MatchesViewModel = MatchesViewModel(
        title = "TITULO TITULO TITULO TITULO TITULO TITULO TITULO TITULO TITULO",
        matches = listOf(
            MatchViewModel(
                0,
                "SÁB., 20/07/2024 • Mané Garrincha Mané Garrincha Mané Garrincha Mané Garrincha • 16:00",
                houseClub = MatchClubViewModel(
                    name = "Flamengo",
                    position = "20º",
                    score = "8",
                    crestUrl = "",
                    results = listOf(
                        ResultViewModel.WIN,
                        ResultViewModel.DEFEAT,
                        ResultViewModel.DRAW,
                    )
                ),
                guestClub =  MatchClubViewModel(
                    name = "Flamengo",
                    position = "20º",
                    score = "8",
                    crestUrl="",
                    results = listOf(
                        ResultViewModel.WIN,
                        ResultViewModel.DEFEAT,
                        ResultViewModel.DRAW,
                    )
                ),
                externalUrlText = "FIQUE POR DENTRO",
                externalUrl = null,
                isInvalid = true
            )
        )
    ),
    onClickMatchesListener: MatchesView? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Limited to one line with an ellipsis, so the long sample title is cut off rather than
        // wrapping.
        Text(
            text = item.title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.PrimaryStyle,
        )
        Surface(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth()
            ) {
                // map is called only to emit one MatchLayout per match, in list order, and its
                // returned list is ignored; an empty list shows just the button.
                item.matches.map {
                    // The onClick lambda takes no parameter, so its `it` is the map's current
                    // match, and each row reports its own MatchViewModel to showContent.
                    MatchLayout(modifier = Modifier, item = it, onClick = { onClickMatchesListener?.showContent(it) })
                }
                // This button does not pass any match; it only calls showLoading on the listener,
                // if there is one.
                ElravexButton(
                    text = "VER TODOS OS JOGOS",
                    colors = ButtonColorEnum.WHITE,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    onClick = { onClickMatchesListener?.showLoading() },
                )
            }
        }
    }
}

@Composable
fun ResultItemLayout(
    modifier: Modifier = Modifier,
    item: ResultViewModel,
) {

    // Because the when is used as an expression, it must cover every ResultViewModel case. DRAW
    // reads its colour from the current MaterialTheme, so it changes with light or dark theme,
    // while WIN and DEFEAT use fixed Colors values.
    val color = when(item) {
        ResultViewModel.WIN -> Colors.Teal
        ResultViewModel.DEFEAT -> Colors.Mist
        ResultViewModel.DRAW -> MaterialTheme.colors.error
    }
    // The Box has no content, so its size comes only from the caller's modifier; both callers set
    // 8dp or 12dp.
    Box(
        modifier = modifier
            .background(
                color = color,
                shape = RectangleShape,
            ),
    ) { }
}
@Composable
fun MatchLayout(
    modifier: Modifier = Modifier,
    item: MatchViewModel,
    onClick: () -> Unit = { }
) {
    // clickable comes before padding, so the padded area is also part of the touch target. The
    // click is disabled for invalid matches. mergeDescendants makes accessibility services read
    // the whole match as one node.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = !item.isInvalid, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = item.title,
            color = MaterialTheme.colors.onSurface,
            fontSize = 10.sp,
            textAlign = TextAlign.Center,
            lineHeight = 12.sp,
            style = TextStyles.TitleStyle,
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // A null results list draws nothing. Only the final element is enlarged: with three
            // results, indices 0 and 1 are 8dp squares, and index 2 is 12dp with 1dp padding on
            // every side, taking 14dp in total.
            item.houseClub.results?.let {
                it.mapIndexed { index, model ->
                    val isLast = index == it.size - 1
                    ResultItemLayout(
                        modifier = Modifier
                            .padding(if (isLast) 1.dp else 0.dp)
                            .size(if (isLast) 12.dp else 8.dp),
                        item = model,
                    )
                }
            }
            // Position and score are optional; a null value drops that Text, and the row shifts to
            // close the gap.
            item.houseClub.position?.let {
                Text(
                    modifier = Modifier.padding(4.dp),
                    text = it,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 12.sp,
                    style = TextStyles.LabelSmall,
                )
            }
            // The crest is loaded from crestUrl at 30dp. The item's crestPlaceHolderResId is
            // passed as placeholderResId, which matters for the sample data, whose crestUrl is
            // empty.
            ElravexImageFromUrl(
                modifier = Modifier
                    .padding(2.dp)
                    .size(30.dp),
                url = item.houseClub.crestUrl,
                contentDescription = item.houseClub.name,
                placeholderResId = item.crestPlaceHolderResId,
            )
            item.houseClub.score?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(2.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 18.sp,
                    style = TextStyles.LabelSmall,
                )
            }
            // The static icon sits between the two scores and marks the centre of the mirrored
            // row.
            ElravexImage(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .size(8.dp),
                resourceId = R.drawable.version,
                contentDescription = "versus",
            )
            item.guestClub.score?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(2.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 18.sp,
                    style = TextStyles.LabelSmall,
                )
            }
            ElravexImageFromUrl(
                modifier = Modifier
                    .padding(2.dp)
                    .size(30.dp),
                url = item.guestClub.crestUrl,
                contentDescription = item.guestClub.name,
                placeholderResId = item.crestPlaceHolderResId,
            )
            item.guestClub.position?.let {
                Text(
                    modifier = Modifier.padding(4.dp),
                    text = it,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 12.sp,
                    style = TextStyles.LabelSmall,
                )
            }
            // The guest list is reversed so it mirrors the home side. [WIN, DEFEAT, DRAW] is drawn
            // as DRAW, DEFEAT, WIN, and after reversal the enlarged 12dp square is the one at
            // index 0. Unlike the home side, its 1dp padding is applied only on the end side.
            item.guestClub.results?.reversed()?.let {
                it.mapIndexed { index, model ->
                    val isFirst = index == 0
                    ResultItemLayout(
                        modifier = Modifier
                            .padding(end = if (isFirst) 1.dp else 0.dp)
                            .size(if (isFirst) 12.dp else 8.dp),
                        item = model,
                    )
                }
            }
        }
        // The same isInvalid flag that disables the click also shows this warning in the theme's
        // error colour.
        if (item.isInvalid) {
            Text(
                text = "ESTA PARTIDA NÃO É VÁLIDA PARA A RODADA",
                color = MaterialTheme.colors.error,
                fontSize = 10.sp,
                style = TextStyles.TitleStyle,
            )
        }
        // This is plain text with no click handler of its own; tapping it triggers the row's
        // onClick through the enclosing clickable Column.
        item.externalUrlText?.let {
            Text(
                text = it,
                color = MaterialTheme.colors.primary,
                fontSize = 12.sp,
                style = TextStyles.PrimaryStyle,
            )
        }
    }
}

/**
 * Two previews render the default sample data inside ElravexTheme, one normal and one with
 * UI_MODE_NIGHT_YES, so both theme colour sets can be checked.
 */
@Preview(
    showBackground = true,
    name = "Light Mode",
)
@Preview(
    showBackground = true,
    name = "Dark Mode",
    uiMode = UI_MODE_NIGHT_YES
)
@Composable
private fun MatchesPreview() {
    ElravexTheme(
        content = { MatchesLayout() },
    )
}
