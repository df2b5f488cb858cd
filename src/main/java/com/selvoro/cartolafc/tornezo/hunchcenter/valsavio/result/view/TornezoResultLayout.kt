/*
 * Draws a results section in Compose: a title header with a coloured accent bar above a vertical
 * list of match cards. TornezoResultLayout draws the title, then passes each TornezoResultItem, by
 * index, to TornezoResultItemLayout. Each card shows the date and time, both teams with optional
 * scores, and a hunch row whose icon and text colour come from the item's TornezoResultStatus. The
 * default argument supplies four sample items, which the preview at the end renders inside
 * ElravexTheme.
 */
package com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.result.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ThemeColors

/**
 * Each item in the default result covers one status case: no verdict with a boots icon, a wrong
 * hunch, a correct hunch, and no hunch at all. A caller who passes a result replaces the whole
 * sample.
 */
@Composable
fun TornezoResultLayout(
    result: TornezoResult = TornezoResult(
        title = "Campeonato 1",
        items = listOf(
            TornezoResultItem(
                date = "Hoje, 30 de Setembro",
                time = "18:29",
                homeImage = "",
                homeName = "São Paulo",
                homeScore = "1",
                awayImage = "",
                awayName = "Corinthians",
                awayScore = "1",
                tornezo = TornezoResultStatus(R.drawable.ic_football_boots,"SÃO PAULO", null),
            ),
            TornezoResultItem(
                date = "Hoje, 30 de Setembro",
                time = "18:29",
                homeImage = "",
                homeName = "São Paulo",
                homeScore = "1",
                awayImage = "",
                awayName = "Corinthians",
                awayScore = "1",
                tornezo = TornezoResultStatus(R.drawable.ic_tornezo_wrong,"SÃO PAULO",false),
            ),
            TornezoResultItem(
                date = "Hoje, 30 de Setembro",
                time = "18:29",
                homeImage = "",
                homeName = "Juventude",
                homeScore = "2",
                awayImage = "",
                awayName = "Criciúma",
                awayScore = "1",
                tornezo = TornezoResultStatus(R.drawable.ic_tornezo_correct,"JUVENTUDE", true),
            ),
            TornezoResultItem(
                date = "Hoje, 30 de Setembro",
                time = "18:29",
                homeImage = "",
                homeName = "Juventude",
                homeScore = "2",
                awayImage = "",
                awayName = "Criciúma",
                awayScore = "1",
                tornezo = TornezoResultStatus(R.drawable.ic_tornezo_null,"SEM PALPITE", null),
            )
        )
    )
) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .height(45.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Row is fixed at 45dp, so fillMaxHeight makes this an 8dp by 45dp bar in the
            // theme's error colour, left of the title.
            Box(
                modifier = Modifier
                    .width(8.dp)
                    .fillMaxHeight()
                    .background(MaterialTheme.colors.error)
            )
            // The 16dp horizontal padding separates the title from the bar, and the Row centres it
            // vertically within the 45dp height.
            Text(
                text = result.title,
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                color = MaterialTheme.colors.secondary,
                style = ElravexTypography.headline
            )
        }
        // spacedBy adds 16dp only between cards, so four items get three gaps. The 16dp vertical
        // padding sits outside the list and the horizontal content padding inside it.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 16.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The count and the index lookups read the same result.items list. An empty list
            // renders the header with no cards.
            items(result.items.size) { index ->
                TornezoResultItemLayout(
                    result.items[index]
                )
            }
        }
    }
}

/**
 * Builds one 196dp wide card from top to bottom: date and time, a divider, the home and away rows,
 * a second divider, and the hunch section.
 */
@Composable
fun TornezoResultItemLayout(
    item: TornezoResultItem
) {
    // Zero elevation leaves the 1dp primary-colour border as the card's only outline, and the
    // width stays fixed whatever the team names.
    Surface(
        modifier = Modifier
            .width(196.dp)
            .wrapContentHeight(),
        border = BorderStroke(1.dp, MaterialTheme.colors.primary),
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Date and time form one padded block: the date carries the top padding and the time
            // the bottom. Each is cut to one line with an ellipsis when it is wider than the card.
            Text(
                text = item.date,
                modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 12.dp),
                color = MaterialTheme.colors.secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ElravexTypography.caption
            )
            Text(
                text = item.time,
                modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
                color = MaterialTheme.colors.secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ElravexTypography.caption
            )
            Divider(
                color = MaterialTheme.colors.primary
            )
            // Top 12dp and bottom 8dp here, plus the away row's top 8dp and bottom 12dp, give 16dp
            // between the two team rows and 12dp at the card edges.
            Row(
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp, top = 12.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ElravexImage(
                    url = item.homeImage,
                    contentDescription = "",
                    modifier = Modifier.size(36.dp),
                    placeHolder = item.imageSize,
                )
                // weight(1f) gives the name the width left after the 36dp logo and the score,
                // which puts the score at the right edge. With no maxLines, a long name wraps onto
                // more lines instead of pushing the score out.
                Text(
                    text = item.homeName,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp),
                    color = MaterialTheme.colors.secondary,
                    style = ElravexTypography.teamName,
                )
                // homeScore is a stable val, so Kotlin smart casts it to String inside the block.
                // When it is null, no score Text is emitted and the weighted name takes the freed
                // width.
                if (item.homeScore != null) {
                    Text(
                        text = item.homeScore,
                        color = MaterialTheme.colors.secondary,
                        style = ElravexTypography.score,
                        fontSize = 28.sp
                    )
                }
            }
            // Mirrors the home row with the away fields, so a change to one row usually needs the
            // same change here.
            Row(
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ElravexImage(
                    url = item.awayImage,
                    contentDescription = "",
                    modifier = Modifier.size(36.dp),
                    placeHolder = item.imageSize,
                )
                Text(
                    text = item.awayName,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp),
                    color = MaterialTheme.colors.secondary,
                    style = ElravexTypography.teamName,
                )
                if (item.awayScore != null) {
                    Text(
                        text = item.awayScore,
                        color = MaterialTheme.colors.secondary,
                        style = ElravexTypography.score,
                        fontSize = 28.sp
                    )
                }
            }
            Divider(
                color = MaterialTheme.colors.primary
            )
            // The label has no width modifier, so it is only as wide as its text. TextAlign.Center
            // therefore affects placement only when the text wraps.
            Text(
                text = "Meu palpite",
                modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 8.dp),
                color = MaterialTheme.colors.secondary,
                textAlign = TextAlign.Center,
                style = ElravexTypography.caption
            )
            Row(
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // `correct` has three states. Null keeps the neutral theme colour, which covers
                // both the pending sample item and the "SEM PALPITE" one. True and false switch to
                // the correct and wrong tornezo colours.
                val textColor = when(item.tornezo.correct){
                    null -> MaterialTheme.colors.secondary
                    true -> ThemeColors.tornezoCorrect
                    false -> ThemeColors.tornezoWrong
                }
                // The icon takes the same tint as the text, so both change together with correct.
                // icon must hold a drawable resource id for painterResource to load it.
                Icon(
                    painter = painterResource(id = item.tornezo.icon),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp),
                    tint = textColor
                )
                // 20sp overrides the score style's own size here, smaller than the 28sp used for
                // match scores.
                Text(
                    text = item.tornezo.text,
                    modifier = Modifier,
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = ElravexTypography.score,
                    fontSize = 20.sp
                )
            }
        }
    }
}

@Preview(name = "TornezoResultPreview")
@Composable
fun TornezoResultPreview() {
    // ElravexTheme supplies the MaterialTheme colours that the layout reads. Without it the
    // preview falls back to Material defaults.
    ElravexTheme{
        // No argument is passed, so the preview shows the four default sample items.
        TornezoResultLayout()
    }
}
