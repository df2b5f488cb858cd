/*
 * Draws a tappable market-status banner in Compose from the view-model's isOpened and isClosed
 * flags, its closingTime and its favoriteTeamMatches. The flags are checked in a fixed order: not
 * opened first, then closed, then everything else. That order picks the icon, the two text lines
 * and, in the closed case, a countdown that ticks once per second. A tap calls a listener callback
 * and then sends a tracker event whose numeric value depends on whole days left until closingTime.
 * The preview builds a view-model whose closing time is one calendar day ahead.
 */
package com.selvoro.cartolafc.dashboard.marketstatus.view

import analytics.TrackerEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ThemeWrapper

import formatting.formatTwoDigits

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay

/**
 * Reads the view-model's fields on every composition and keeps no state of its own, except the
 * countdown in the closed branch. When listener is null a tap still sends the tracker event but
 * triggers no navigation callback.
 */
@Composable
fun MarketStatusLayout(
    viewModel: MisaRioTabSelectedListener,
    listener: MisaRioTabConfigurator? = null
) {
    Column(
        modifier = Modifier
            .background(color = ElravexColors.surface, shape = RectangleShape)
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .fillMaxWidth()
    ) {
        // Modifier order matters here: clip comes before background so the orange fill gets
        // rounded corners, and before clickable so the touch feedback stays inside them. The
        // padding comes last, so it sits inside the clickable area.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clip(RoundedCornerShape(size = 12.dp))
                .background(color = Color(0xFFED6C00.toInt()), shape = RectangleShape)
                .clickable {
                    // Navigation depends only on isClosed, while the tracking below checks
                    // isOpened first; the two flags are read independently.
                    when {
                        viewModel.isClosed -> listener?.onLineupClick()
                        else -> listener?.onCalendarClick()
                    }
                    val tracker = viewModel.tracker
                    when {
                        // The branches run in order, so the first match wins: not opened gives 3,
                        // under one day gives 2, under seven days gives 1, and anything else gives
                        // 0.
                        !viewModel.isOpened -> tracker.track(
                            TrackerEvent(
                                Category.MARKET_STATUS_VIEW_CALENDAR.value,
                                Action.ACCESS.value,
                                3,
                                Label.MARKET_STATUS_CLOSE_VIEW.value
                            )
                        )
                        // toDays truncates toward zero. With 20 hours left the result is 0, so
                        // this branch sends 2; with 36 hours left it is 1, which drops to the next
                        // branch and sends 1. A closing time in the past gives zero or a negative
                        // number, which also lands here.
                        TimeUnit.MILLISECONDS.toDays(viewModel.closingTime - Date().time).toInt() < 1 ->
                            tracker.track(
                                TrackerEvent(
                                    Category.MARKET_STATUS_VIEW_LINEUP.value,
                                    Action.ACCESS.value,
                                    2,
                                    Label.MARKET_STATUS_OPEN_VIEW.value
                                )
                            )
                        TimeUnit.MILLISECONDS.toDays(viewModel.closingTime - Date().time).toInt() < 7 ->
                            tracker.track(
                                TrackerEvent(
                                    Category.MARKET_STATUS_VIEW_CALENDAR.value,
                                    Action.ACCESS.value,
                                    1,
                                    Label.MARKET_STATUS_OPEN_VIEW.value
                                )
                            )
                        else -> tracker.track(
                            TrackerEvent(
                                Category.MARKET_STATUS_VIEW_CALENDAR.value,
                                Action.ACCESS.value,
                                0,
                                Label.MARKET_STATUS_OPEN_VIEW.value
                            )
                        )
                    }
                }.fillMaxWidth().padding(horizontal = 22.dp, vertical = 10.dp)
        ) {
            // The leading icon depends only on isOpened; the resource ids are passed as raw
            // integers.
            if (viewModel.isOpened) {
                ElravexImage(2131231909, contentDescription = null)
            } else {
                ElravexImage(2131231908, contentDescription = null)
            }
            // weight(1f) lets this column take all the width left between the leading and trailing
            // images.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // The flags are checked in the same order as the click tracking, so an instance
                // that is not opened never reaches the closed countdown.
                val middleTexts: Pair<String, String> = when {
                    !viewModel.isOpened -> {
                        // Counts the entries whose parsed date falls on today's day, month and
                        // year in the default time zone and calendar. An entry that does not match
                        // the pattern makes parse throw, and a null result would fail when
                        // assigned to time.
                        val gameOfTeamAsMandant =
                            viewModel.favoriteTeamMatches.count { gameDate ->
                                val gameDateCal = Calendar.getInstance().apply {
                                    time =
                                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                                            gameDate
                                        )
                                }
                                val nowCal = Calendar.getInstance().apply {
                                    time = Date()
                                }
                                gameDateCal.get(Calendar.DAY_OF_MONTH) ==
                                    nowCal.get(Calendar.DAY_OF_MONTH) &&
                                    gameDateCal.get(Calendar.MONTH) ==
                                    nowCal.get(Calendar.MONTH) &&
                                    gameDateCal.get(Calendar.YEAR) ==
                                    nowCal.get(Calendar.YEAR)
                            }
                        // A count of zero switches to the no-games message, so the number is shown
                        // only when it is positive.
                        val description = when {
                            gameOfTeamAsMandant > 0 ->
                                "Hoje tem $gameOfTeamAsMandant jogos! Veja a rodada"
                            else -> "Hoje não há jogos, veja mais no calendário"
                        }
                        Pair("Mercado em parciais", description)
                    }
                    viewModel.isClosed -> {
                        val closingTime = viewModel.closingTime
                        // Clamping at zero makes a past closing time show 0h 00m 00s instead of
                        // negative parts.
                        val remainingTime =
                            (closingTime - System.currentTimeMillis()).coerceAtLeast(0L)
                        val remainingTimeState = remember(remainingTime) {
                            mutableStateOf(remainingTime)
                        }

                        // Each tick changes the state, the recomposition creates a new state
                        // and restarts this effect, so the countdown advances once per second.
                        LaunchedEffect(key1 = remainingTimeState) {
                            // The effect waits before it reads the clock, so the first value comes
                            // from composition and each update lands a second later. It is
                            // cancelled if this branch leaves the composition.
                            delay(1000L)
                            val timeDiff = closingTime - System.currentTimeMillis()
                            remainingTimeState.value = when {
                                // The same clamp as above keeps the state from ever holding a
                                // negative remainder.
                                timeDiff <= 0L -> 0L
                                else -> timeDiff
                            }
                        }

                        val timeLeftInMillis = remainingTimeState.value
                        val minuteInMillis = 60L * 1000L
                        val hourInMillis = 60L * minuteInMillis
                        // Whole days are dropped, so hours stays within 0 to 23. For example,
                        // 93,784,000 ms (26h 3m 4s) leaves 7,384,000 ms, which gives hours 2,
                        // minutes 3 and seconds 4.
                        val timeOfDay = timeLeftInMillis % (24 * hourInMillis)
                        val hours = (timeOfDay / hourInMillis).toInt()
                        val remainder = timeOfDay % hourInMillis
                        val minutes = (remainder / minuteInMillis).toInt()
                        val seconds = (remainder % minuteInMillis / 1000L).toInt()

                        Pair(
                            "Mercado fecha hoje em ${
                                hours
                            }h ${
                                formatTwoDigits(minutes)
                            }m ${
                                formatTwoDigits(seconds)
                            }s",
                            "Escale com a escalação automática"
                        )
                    }
                    else -> {
                        val closingTime = viewModel.closingTime
                        // This branch is reached only when isOpened is true and isClosed is false.
                        // The title switches from a weekday and time to a day count once seven or
                        // more whole days remain.
                        val title = when {
                            // The weekday is formatted in pt-BR and cut at the first hyphen, so a
                            // name like segunda-feira shows as segunda. The quoted letters in the
                            // second pattern make the time read like 18h30m.
                            viewModel.isOpened &&
                                TimeUnit.MILLISECONDS.toDays(closingTime - Date().time).toInt() < 7 ->
                                "Mercado aberto até " +
                                    SimpleDateFormat(
                                        "EEEE",
                                        Locale("pt", "BR")
                                    ).format(
                                        closingTime
                                    ).split("-").first() +
                                    " às " + SimpleDateFormat(
                                    "HH'h'mm'm'", Locale("pt", "BR")
                                ).format(
                                    closingTime
                                )
                            else -> {
                                // The day count is truncated, so 7.9 days shows as 7.
                                val daysToClose =
                                    TimeUnit.MILLISECONDS.toDays(closingTime - Date().time).toInt()
                                "Mercado estará aberto por $daysToClose dias"
                            }
                        }
                        Pair(
                            title,
                            "Confira o calendário de confrontos"
                        )
                    }
                }

                // The first text line holds the title or countdown in caption style; the second
                // line holds the hint in body style.
                Text(
                    style = ElravexTypography.caption,
                    text = middleTexts.first,
                    color = ElravexColors.primaryText,
                    lineHeight = 16.sp,
                    fontSize = 13.sp
                )
                Text(
                    style = ElravexTypography.body,
                    text = middleTexts.second,
                    color = ElravexColors.primaryText,
                    lineHeight = 14.sp,
                    fontSize = 12.sp
                )
            }
            // A fixed-size 10 by 18 dp trailing image closes the row, and its empty description
            // gives it no spoken label.
            ElravexImage(
                drawableRes = 2131231907,
                contentDescription = "",
                modifier = Modifier
                    .height(18.dp)
                    .width(10.dp)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun MarketStatusLayoutPreview() {
    // The closing time is now plus one calendar day, so by the time it is read it is usually just
    // under 24 hours away, and the day-based checks truncate that to 0.
    val closingDateCalendar = Calendar.getInstance().apply {
        time = Date()
        add(Calendar.DATE, 1)
    }
    ThemeWrapper {
        MarketStatusLayout(
            MisaRioTabSelectedListener(
                Tracker.Factory.get(),
                true,
                closingDateCalendar.timeInMillis,
                emptyList()
            )
        )
    }
}
