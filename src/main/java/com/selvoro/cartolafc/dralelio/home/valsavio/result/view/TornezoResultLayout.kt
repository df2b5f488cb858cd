/*
 * Draws one championship's result card: a header row with the title and an optional statistics
 * toggle, then an animated statistics panel, then a list of match cards. TornezoResultLayout holds
 * the only local state, statisticsVisible. The toggle reports that flag and the championship id to
 * onClickResultStatistics and then flips it, and the panel, button colors and icon description all
 * read it. Each match card comes from TornezoResultItemLayout, which merges its children into one
 * spoken sentence and silences each child. Each statistic is a StatisticItemLayout cell in a row
 * of equal-weight cells.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.result.view

import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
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
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.ui.theme.ThemeShapes

/**
 * The default result is a sample championship used by TornezoResultPreview. It has four matches
 * covering a pending guess, a wrong guess, a correct guess and no guess, with null and non-null
 * round names, plus three statistics. size and index feed only the title's accessibility text, so
 * with the defaults it reads "Campeonato 0 de 0: ". The callback gets the visibility flag as it
 * was before the tap, so false means the panel is about to open.
 */
@Composable
fun TornezoResultLayout(
    result: TornezoResultViewModel = TornezoResultViewModel(
        championshipId = 1,
        title = "Campeonato 1",
        matches = listOf(
            MatchTornezoResultViewModel(
                date = "30 de Setembro",
                time = "18:29",
                houseClubCrestUrl = "",
                houseClubName = "São Paulo",
                houseClubScore = "1",
                guestClubCrestUrl = "",
                guestClubName = "Corinthians",
                guestClubScore = "1",
                myTornezoLabel = MyTornezoViewModel(
                    label = "SÃO PAULO", iconResId = R.drawable.ic_tornezo_pending, isCorrect = null
                ),
                roundName = null
            ),
            MatchTornezoResultViewModel(
                date = "30 de Setembro",
                time = "18:29",
                houseClubCrestUrl = "",
                houseClubName = "São Paulo",
                houseClubScore = "1",
                guestClubCrestUrl = "",
                guestClubName = "Corinthians",
                guestClubScore = "1",
                myTornezoLabel = MyTornezoViewModel(
                    label = "SÃO PAULO", iconResId = R.drawable.ic_tornezo_wrong, isCorrect = false
                ),
                roundName = "Oitavas de final"
            ),
            MatchTornezoResultViewModel(
                date = "30 de Setembro",
                time = "18:29",
                houseClubCrestUrl = "",
                houseClubName = "Juventude",
                houseClubScore = "2",
                guestClubCrestUrl = "",
                guestClubName = "Criciúma",
                guestClubScore = "1",
                myTornezoLabel = MyTornezoViewModel(
                    label = "JUVENTUDE", iconResId = R.drawable.ic_tornezo_correct, isCorrect = true
                ),
                roundName = "Rodada 38"
            ),
            MatchTornezoResultViewModel(
                date = "30 de Setembro",
                time = "18:29",
                houseClubCrestUrl = "",
                houseClubName = "Juventude",
                houseClubScore = "2",
                guestClubCrestUrl = "",
                guestClubName = "Criciúma",
                guestClubScore = "1",
                myTornezoLabel = MyTornezoViewModel(
                    label = "SEM PALPITE", iconResId = R.drawable.ic_tornezo_null, isCorrect = null
                ),
                roundName = "Oitavas de final"
            )
        ),
        statistics = StatisticsViewModel(
            valsavioTotal = 10,
            statistics = listOf(
                StatisticViewModel(
                    title = "PONTUAÇÃO", value = "1889 PTS", iconResId = R.drawable.ic_statistic_score
                ),
                StatisticViewModel(
                    title = "PALPITES", value = "999", iconResId = R.drawable.ic_statistic_valsavio
                ),
                StatisticViewModel(
                    title = "ACERTOS", value = "888", iconResId = R.drawable.ic_statistic_hits
                ),
            )
        )
    ),
    size: Int = 0,
    index: Int = 0,
    onClickResultStatistics: (Boolean, Int) -> Unit = { _, _ -> }
) {
    // Held with remember, so it starts closed and lives as long as this composition instance. A
    // configuration change resets it because it is not saved state. If statistics becomes null,
    // the flag stays, but both the button and the panel vanish.
    var statisticsVisible by remember { mutableStateOf(false) }
    val statistics = result.statistics
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed 50dp height bounds the row, so the accent bar's fillMaxHeight has a finite
        // height to fill.
        Row(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An 8dp accent bar in the primary color at the start edge, stretched to the row's
            // 50dp height.
            Box(
                modifier = Modifier
                    .width(8.dp)
                    .fillMaxHeight()
                    .background(
                        color = MaterialTheme.colors.primary,
                        shape = RectangleShape
                    )
            )
            // weight(1f) gives the title all width left after the bar and the button, which pushes
            // the button to the end edge.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
                    .semantics {
                        // index and size are inserted as given. For example, index 2 and size 5
                        // give "Campeonato 2 de 5: ", and the visible title follows it.
                        contentDescription = "Campeonato $index de $size: "
                    },
                text = result.title,
                style = TextStyles.PrimaryStyle,
                color = MaterialTheme.colors.onSurface
            )
            // The button appears only when statistics is non-null, the same check that guards the
            // panel below, so the toggle never shows without a panel to open.
            statistics?.let {
                // The callback runs before the flip. The first tap sends (false, championshipId)
                // and then opens the panel; the next sends (true, championshipId) and closes it.
                Button(
                    onClick = {
                        onClickResultStatistics(statisticsVisible, result.championshipId)
                        statisticsVisible = !statisticsVisible
                    },
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(36.dp),
                    contentPadding = PaddingValues(0.dp),
                    shape = ThemeShapes.shapes.medium,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (statisticsVisible) MaterialTheme.colors.primary else MaterialTheme.colors.secondary
                    ),
                    border = BorderStroke(1.dp, MaterialTheme.colors.primary)
                ) {
                    // Colors invert with the state: when open, the background is primary and the
                    // tint secondary; when closed, the background is secondary and the tint
                    // primary. The description names the action the next tap performs.
                    Icon(
                        painter = painterResource(
                            id = R.drawable.ic_statistics
                        ),
                        contentDescription = if (statisticsVisible) "Esconder estatísticas" else "Mostrar estatísticas",
                        tint = if (statisticsVisible) MaterialTheme.colors.secondary else MaterialTheme.colors.primary
                    )
                }
            }
        }
        statistics?.let {
            // AnimatedVisibility runs its default enter and exit transitions whenever
            // statisticsVisible changes, so the panel slides and fades instead of popping in.
            AnimatedVisibility(statisticsVisible) {
                Column(
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.colors.surface,
                            shape = RectangleShape
                        )
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This divider and the one at the bottom frame the panel against the header
                    // and the match list.
                    Divider()
                    Row(
                        modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon is decorative, with a null description, so the heading text
                        // beside it carries the meaning for screen readers.
                        Icon(
                            modifier = Modifier.size(13.dp),
                            painter = painterResource(
                                id = R.drawable.ic_statistics
                            ),
                            contentDescription = null,
                            tint = MaterialTheme.colors.onPrimary
                        )
                        Text(
                            text = "Suas estatísticas no campeonato",
                            style = TextStyles.SubtitleStyle,
                            color = MaterialTheme.colors.onPrimary,
                            fontSize = 14.sp
                        )
                    }
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = 8.dp,
                                bottom = 8.dp,
                                start = 16.dp,
                                end = 16.dp
                            ),
                        shape = ThemeShapes.shapes.medium
                    ) {
                        // height(IntrinsicSize.Min) sizes the row to its tallest cell's minimum
                        // intrinsic height. That gives the vertical dividers' fillMaxHeight a
                        // bounded height, so they span exactly the cell height.
                        Row(
                            modifier = Modifier
                                .height(IntrinsicSize.Min),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Each cell gets weight 1f, so the width is split equally: three
                            // statistics get a third each. This lambda's index shadows the
                            // function's index parameter. An empty list leaves the row with no
                            // children.
                            it.statistics.forEachIndexed { index, statistic ->
                                StatisticItemLayout(
                                    modifier = Modifier.weight(1f),
                                    iconResId = statistic.iconResId,
                                    title = statistic.title,
                                    value = statistic.value
                                )
                                // A divider goes only between cells. With three statistics,
                                // indices 0 and 1 get one after them and index 2 does not, so two
                                // dividers are drawn.
                                if (index < it.statistics.size - 1) {
                                    Divider(
                                        modifier = Modifier
                                            .width(1.dp)
                                            .fillMaxHeight()
                                    )
                                }
                            }
                        }
                    }
                    // valsavioTotal is an Int inserted through string interpolation, so 10 renders
                    // as "Total de palpites do campeonato: 10".
                    Text(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        ),
                        text = "Total de palpites do campeonato: ${it.valsavioTotal}",
                        style = TextStyles.TitleStyle,
                        color = MaterialTheme.colors.onPrimary,
                        fontSize = 12.sp
                    )
                    Divider()
                }
            }
        }
        // Matches are laid out vertically with 16dp gaps and 16dp side padding. The outer 16dp
        // vertical padding separates the list from the header or panel above.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 16.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Items are addressed by position, and this index shadows the outer one. Each position
            // renders result.matches at that index.
            items(result.matches.size) { index ->
                TornezoResultItemLayout(result.matches[index])
            }
        }
    }
}

/**
 * Draws one 196dp-wide match card. The Column merges its descendants and sets one composed
 * description. Every visible child clears its own semantics with an empty description, so a screen
 * reader announces the card once. Scores are nullable: when a score is null, its Text is left out
 * and the club name takes the row's width.
 */
@Composable
fun TornezoResultItemLayout(item: MatchTornezoResultViewModel) {
    Surface(
        modifier = Modifier
            .width(196.dp)
            .wrapContentHeight(),
        border = BorderStroke(1.dp, MaterialTheme.colors.surface),
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .semantics(mergeDescendants = true) {
                    // The sentence is built in this order: house club, "contra", guest club, date
                    // and time, then "Meu palpite:" with the guess label, then a verdict. The
                    // verdict is "Palpite certo" only when isCorrect is true and "Palpite errado"
                    // only when it is false. When isCorrect is null, as for both the pending
                    // sample and the "SEM PALPITE" sample, nothing is appended. The round name is
                    // not part of the sentence.
                    contentDescription = item.houseClubName + " contra " +
                            item.guestClubName + ". " +
                            item.date +
                            item.time + ". " +
                            "Meu palpite: " +
                            item.myTornezoLabel.label + "." + ". " +
                            when (item.myTornezoLabel.isCorrect) {
                                true -> "Palpite certo"
                                false -> "Palpite errado"
                                else -> ""
                            }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When roundName is present, it becomes a first line. For example, "Rodada 38" gives
            // "Rodada 38\n30 de Setembro • 18:29", while null gives only the date line. maxLines 2
            // fits both lines and truncates any longer content with an ellipsis.
            Text(
                modifier = Modifier
                    .padding(12.dp)
                    .clearAndSetSemantics {
                        // Silenced so the header adds nothing to the merged card node, which means
                        // the round name is only visible.
                        contentDescription = ""
                    },
                text = (item.roundName?.let { "$it\n" } ?: "") + "${item.date} • ${item.time}",
                style = TextStyles.HeadlineMedium,
                color = MaterialTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                lineHeight = 16.sp
            )
            Divider(
                color = MaterialTheme.colors.surface
            )
            Row(
                modifier = Modifier.padding(top = 12.dp, start = 12.dp, end = 12.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The crest is fetched from the house club URL. Both crests pass the same
                // item.placeholderResId.
                ElravexImageFromUrl(
                    url = item.houseClubCrestUrl,
                    modifier = Modifier
                        .size(36.dp)
                        .clearAndSetSemantics {
                            contentDescription = ""
                        },
                    contentDescription = "",
                    placeholderResId = item.placeholderResId
                )
                // weight(1f) lets the name fill the middle and pushes the score to the end edge.
                Text(
                    text = item.houseClubName,
                    style = TextStyles.TitleStyle,
                    color = MaterialTheme.colors.onSurface,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp)
                        .clearAndSetSemantics {
                            contentDescription = ""
                        }
                )
                // When houseClubScore is null, no score Text is composed.
                item.houseClubScore?.let { score ->
                    Text(
                        text = score,
                        style = TextStyles.BodyMedium,
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 28.sp,
                        modifier = Modifier.clearAndSetSemantics {
                            contentDescription = ""
                        }
                    )
                }
            }
            // This row mirrors the house row. Its 8dp top padding plus the house row's 8dp bottom
            // padding puts 16dp between the two club lines, and its 12dp bottom padding matches
            // the house row's 12dp top padding.
            Row(
                modifier = Modifier.padding(
                    top = 8.dp,
                    start = 12.dp,
                    end = 12.dp,
                    bottom = 12.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ElravexImageFromUrl(
                    url = item.guestClubCrestUrl,
                    modifier = Modifier
                        .size(36.dp)
                        .clearAndSetSemantics {
                            contentDescription = ""
                        },
                    contentDescription = "",
                    placeholderResId = item.placeholderResId
                )
                Text(
                    text = item.guestClubName,
                    style = TextStyles.TitleStyle,
                    color = MaterialTheme.colors.onSurface,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp)
                        .clearAndSetSemantics {
                            contentDescription = ""
                        }
                )
                // When guestClubScore is null, this row shows only the crest and the name.
                item.guestClubScore?.let { score ->
                    Text(
                        text = score,
                        style = TextStyles.BodyMedium,
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 28.sp,
                        modifier = Modifier.clearAndSetSemantics {
                            contentDescription = ""
                        }
                    )
                }
            }
            Divider(
                color = MaterialTheme.colors.surface
            )
            // The label is visual only; the merged card sentence already says "Meu palpite".
            Text(
                modifier = Modifier
                    .padding(end = 12.dp, start = 12.dp, top = 8.dp)
                    .clearAndSetSemantics {
                        contentDescription = ""
                    },
                text = "Meu palpite",
                style = TextStyles.HeadlineMedium,
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center
            )
            Row(
                modifier = Modifier.padding(
                    start = 12.dp,
                    end = 12.dp,
                    top = 0.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon and the label share this tint. true gives Colors.Teal, false gives
                // Colors.Mist, and null falls back to the theme's onSurface, which covers both
                // pending and no-guess entries.
                val tint = when (item.myTornezoLabel.isCorrect) {
                    true -> Colors.Teal
                    false -> Colors.Mist
                    else -> MaterialTheme.colors.onSurface
                }
                // The drawable comes from iconResId and is recolored by the shared tint, so the
                // icon always matches the label's color.
                Icon(
                    modifier = Modifier.size(20.dp).clearAndSetSemantics {
                        contentDescription = ""
                    },
                    painter = painterResource(id = item.myTornezoLabel.iconResId),
                    contentDescription = null,
                    tint = tint
                )
                Text(
                    text = item.myTornezoLabel.label,
                    color = tint,
                    style = TextStyles.BodyMedium,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.clearAndSetSemantics {
                        contentDescription = ""
                    }
                )
            }
        }
    }
}

/**
 * The caller's modifier comes first and padding(16.dp) is applied after it. A weight passed from
 * the statistics row therefore sets the cell's share of the width, and the 16dp padding sits
 * inside that share. The title and the value are each limited to one line with an ellipsis, so
 * long text is cut at the cell width instead of wrapping.
 */
@Composable
fun StatisticItemLayout(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int,
    title: String,
    value: String
) {
    Column(
        modifier = modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = TextStyles.TitleStyle,
            color = MaterialTheme.colors.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            fontSize = 12.sp
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has a null description, so only the title and value text are read.
            ElravexImage(
                modifier = Modifier.size(20.dp),
                resourceId = iconResId,
                contentDescription = null
            )
            Text(
                modifier = Modifier.padding(end = 4.dp),
                text = value,
                style = TextStyles.BodyMedium,
                color = MaterialTheme.colors.onBackground,
                fontSize = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
