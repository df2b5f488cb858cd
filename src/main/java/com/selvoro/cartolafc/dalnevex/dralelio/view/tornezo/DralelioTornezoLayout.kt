/*
 * Draws a match prediction section from one DralelioTornezo value: a centred question heading, a
 * tappable row for more statistics, an optional statistics card, the title, a banner with two
 * pager items over an image, a closing-time line and one full-width button per option. Taps are
 * only reported upward through onClickShowMore and onClickTornezoOption, so the caller owns
 * navigation and the chosen option. getTimerText turns the item's closing value into the time
 * line, either a countdown refreshed each second or fixed text. This file keeps state only for
 * that countdown.
 */
package com.selvoro.cartolafc.dalnevex.dralelio.view.tornezo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.o0_2
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.ValsavioPagerItem
import com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.ValsavioPagerItemSpacer
import com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.option.TornezoOption
import com.selvoro.cartolafc.dralelio.home.valsavio.result.view.TornezoStatistic
import com.selvoro.cartolafc.ui.theme.Button
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors
import com.selvoro.cartolafc.ui.theme.ThemeShapes
import kotlinx.coroutines.delay

/**
 * Every parameter has a default, so a call with no arguments, as the preview makes, renders fixed
 * sample statistics, options and closing text; real callers pass their own item.
 */
@Composable
internal fun DralelioTornezoLayout(
    modifier: Modifier = Modifier,
    item: DralelioTornezo = DralelioTornezo(
        listOf(
            TornezoStatistic("PONTUAÇÃO", "39 PTS", 2131232423),
            TornezoStatistic("MEUS PALPITES", "26", 2131231959),
            TornezoStatistic("ACERTOS", "13", 2131232455)
        ),
        "ELIMINATÓRIAS SUL AMERICANA",
        "",
        "",
        DependencyContainer.CountDownStyle("qui., 21 de setembro - 21:30"),
        listOf(
            TornezoOption("BRASIL", 0, 0, 10, true),
            TornezoOption("EMPATE", 0, 0, 10, true),
            TornezoOption("PARAGUAI", 0, 0, 10, true)
        ),
        2131232301
    ),
    onClickShowMore: () -> Unit = {},
    onClickTornezoOption: (TornezoOption) -> Unit = {}
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = "QUEM VENCE O CONFRONTO?",
            color = ThemeAccentColors.Content,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3
        )
        // The whole 48 dp row is the tap target for onClickShowMore; the weighted label takes the
        // spare width and pushes the arrow and the VER MAIS text to the end.
        Row(modifier = Modifier
            .height(48.dp)
            .clickable(onClick = onClickShowMore),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                modifier = Modifier
                    .weight(1.0f),
                text = "Suas estatísticas no bolão",
                color = ThemeAccentColors.Content,
                style = MaterialTheme.typography.body1
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                tint = ThemeAccentColors.Content
            )
            Text(
                text = "VER MAIS",
                color = ThemeAccentColors.Content,
                style = MaterialTheme.typography.body2
            )
        }
        val statistics = item.statistics
        // A null or empty statistics list leaves out the whole card instead of drawing an empty
        // surface.
        if (statistics?.isNotEmpty() == true) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                shape = ThemeShapes.Default.card
            ) {
                // Min intrinsic height makes the row as tall as its tallest statistic, which gives
                // the fillMaxHeight dividers below a bounded height to fill.
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                ) {
                    statistics.forEachIndexed { index, item ->
                        StatisticItemLayout(
                            modifier = Modifier
                                .weight(1.0f),
                            icon = item.icon,
                            title = item.title,
                            value = item.value
                        )
                        // Dividers go only between items and at most two are drawn: with three
                        // statistics, indices 0 and 1 get one each and index 2 none; with five,
                        // items after index 2 follow without a divider.
                        if (index < 2 && index < statistics.lastIndex) {
                            Divider(
                                modifier = Modifier
                                    .width(1.dp)
                                    .fillMaxHeight()
                            )
                        }
                    }
                }
            }
        }
        Text(
            text = item.title,
            color = ThemeAccentColors.Content,
            style = MaterialTheme.typography.subtitle2
        )
        // Merging descendants makes the banner a single accessibility node, so its image and pager
        // items are not announced one by one.
        Box(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 12.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .height(160.dp)
                .semantics(
                    mergeDescendants = true
                ) {
                    contentDescription = ""
                }
        ) {
            // Box children draw in order, so this thin elevated strip at the bottom sits behind
            // the image drawn next; its 18 dp side padding keeps it a little narrower than the 16
            // dp padded image.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .padding(horizontal = 18.dp)
                    .align(Alignment.BottomCenter),
                color = o0_2.i,
                elevation = 2.dp
            ) {}
            ElravexImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 16.dp),
                resId = 2131231965,
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
            // Pinned to the top of the banner, this row lines both pager items up on their bottom
            // edges with the spacer between them, and both get the same pagerCount.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp)
                    .align(Alignment.TopCenter),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                ValsavioPagerItem(
                    item = item.firstPagerItem,
                    pagerCount = item.pagerCount
                )
                ValsavioPagerItemSpacer()
                ValsavioPagerItem(
                    item = item.secondPagerItem,
                    pagerCount = item.pagerCount
                )
            }
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_clock),
                contentDescription = null,
                tint = MaterialTheme.colors.h()
            )
            Text(
                text = getTimerText(item.closing),
                color = MaterialTheme.colors.h(),
                style = MaterialTheme.typography.body1
            )
        }
        // Buttons follow the order of item.options; only the first gets 16 dp of top space to set
        // it off from the time line, the rest 8 dp, and each click hands back the option it was
        // built from.
        item.options.forEachIndexed { index, option ->
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = if (index == 0) 16.dp else 8.dp),
                text = option.title,
                onClick = {
                    onClickTornezoOption(option)
                }
            )
        }
    }
}

// For a closing timestamp, shows a countdown that is refreshed every second.
@Composable
private fun getTimerText(tornezoClosingTime: DependencyContainer): AnnotatedString {
    return when (tornezoClosingTime) {
        is DependencyContainer.CountDownTime -> {
            // Remaining milliseconds are clamped at zero, so a closing time already past shows
            // 00:00:00 rather than a negative value.
            val timeUntil = maxOf(tornezoClosingTime.closingTime - System.currentTimeMillis(), 0)
            // Keyed on timeUntil, which usually differs on each recomposition as the clock moves,
            // so each recomposition gets a fresh state seeded with the current remaining time.
            val timeUntilState = remember(timeUntil) {
                mutableLongStateOf(timeUntil)
            }
            // One tick per effect: after a second it writes the new remaining time, the state
            // change recomposes, a new state is remembered and this effect restarts for it. Once
            // the time reaches zero the key and value stop changing, nothing recomposes and the
            // ticking ends.
            LaunchedEffect(timeUntilState) {
                delay(1000)
                val updated = tornezoClosingTime.closingTime - System.currentTimeMillis()
                timeUntilState.longValue = if (updated <= 0) 0 else updated
            }
            val hours: Int
            val minutes: Int
            val seconds: Int
            timeUntilState.longValue.let {
                val oneMinute = 60.times(1000)
                val oneHour = 60.times(oneMinute)
                val oneDay = 24.times(oneHour)
                // Whole days are dropped first, so hours stay within 0 to 23; for 90,061,000 ms
                // the remainder is 3,661,000, giving 1 hour, 1 minute and 1 second.
                var time = it.rem(oneDay)
                hours = time.div(oneHour).toInt()
                time = time.rem(oneHour)
                minutes = time.div(oneMinute).toInt()
                time = time.rem(oneMinute)
                seconds = time.div(1000).toInt()
            }
            buildAnnotatedString {
                append("Este palpite fecha em: ")
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight(650)
                    )
                ) {
                    // Each part is zero padded to two digits, so the example above prints 01:01:01
                    // after the plain prefix, in weight 650.
                    append("%02d:%02d:%02d".format(hours, minutes, seconds))
                }
            }
        }
        is DependencyContainer.CountDownStyle -> {
            // Fixed text is shown as given, without the prefix or any ticking.
            AnnotatedString(tornezoClosingTime.text)
        }
    }
}
