/*
 * Renders the dashboard market status banner from a MarketHeaderState: a rounded row with the
 * state's icon, a title, an optional subtitle and a trailing chevron. Clicks hand the same state
 * back to the caller's onClick. For the closes-today state, the title is built in place as a live
 * countdown to closingDateMillis, driven by a remembered state and a LaunchedEffect. Every other
 * state shows its own title.
 */
package com.selvoro.cartolafc.dashboard.header.view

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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.extensions.formatTwoDigits
import com.selvoro.cartolafc.ui.theme.AppTheme
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles
import kotlinx.coroutines.delay

@Composable
fun HeaderLayout(
    item: MarketHeaderState,
    onClick: (MarketHeaderState) -> Unit = {}
) {
    Column (
        modifier = Modifier
            .background(Colors.Orange)
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .fillMaxWidth()
    ) {
        // Game-over and maintenance states disable the click handler, so onClick never fires for
        // them. Every other state is tappable and passes itself to the callback.
        val isClickable = (item !is MarketHeaderState.GameOverState) && (item !is MarketHeaderState.MaintenanceState)

        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(color = Color(0xFFED6C00))
                .clickable(enabled = isClickable) { onClick(item) }
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading icon comes from the state, so each variant chooses its own artwork.
            ElravexImage(resourceId = item.iconRes, contentDescription = null)
            Column(
                modifier = Modifier
                    .weight(1F),
                verticalArrangement = Arrangement.Center
            ) {
                val resolvedTitle = if (item is MarketHeaderState.OpenClosesTodayState) {
                    val closingDateInMilli = item.closingDateMillis
                    val currentTime = System.currentTimeMillis()
                    // Clamping at zero makes a closing time already in the past show as zero
                    // hours, minutes and seconds instead of negative parts.
                    val initialDiff = (closingDateInMilli - currentTime).coerceAtLeast(0L)
                    val remainingTimeState = remember(initialDiff) { mutableStateOf(initialDiff) }

                    // A new state is remembered on each recomposition, which relaunches this effect every second
                    LaunchedEffect(remainingTimeState) {
                        // Each run waits one second, then recomputes the remaining time from the
                        // wall clock instead of subtracting 1000, so late ticks do not add up to
                        // drift.
                        delay(1000L)
                        val now = System.currentTimeMillis()
                        val diff = closingDateInMilli - now

                        // Once the closing time has passed, both this value and initialDiff stay
                        // at 0. The remember key then stops changing, nothing triggers another
                        // recomposition, and the countdown stops.
                        remainingTimeState.value = if (diff <= 0L) 0L else diff
                    }

                    val diff = remainingTimeState.value
                    // Hours are taken modulo one day, so 25 hours left shows as 1h. For example,
                    // diff = 3,723,000 gives 3,723,000 / 3,600,000 = 1 hour; the remainder 123,000
                    // / 60,000 = 2 minutes; and 3,000 / 1000 = 3 seconds.
                    val hours = ((diff % (24 * 60 * 60 * 1000)) / (1000 * 60 * 60)).toInt()
                    val minutes = ((diff % (1000 * 60 * 60)) / (1000 * 60)).toInt()
                    val seconds = ((diff % (1000 * 60)) / 1000).toInt()

                    "Mercado fecha hoje em ${hours}h ${formatTwoDigits(minutes)}m ${formatTwoDigits(seconds)}s"
                } else {
                    item.title
                }

                // A null title leaves out the title line entirely, so the row can show only the
                // subtitle.
                resolvedTitle?.let {
                    Text(
                        it,
                        color = Colors.White,
                        fontSize = 13.sp,
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyles.PrimaryStyle
                    )
                }
                // Like the title, the subtitle is cut to one line with an ellipsis and is skipped
                // when null.
                item.subtitle?.let {
                    Text(
                        it,
                        color = Colors.White,
                        fontSize = 12.sp,
                        lineHeight = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyles.TitleStyle
                    )
                }
            }
            // The chevron is drawn for every state, including the ones whose click is disabled.
            ElravexImage(
                resourceId = R.drawable.ic_chevron_right,
                contentDescription = null,
                modifier = Modifier
                    .height(18.dp)
                    .width(10.dp)
            )
        }
    }
}

/**
 * Stacks one banner per state variant so all layouts can be compared side by side, including
 * closed-market banners with and without matches today.
 */
@Preview
@Composable
private fun DashboardMarketHeaderPreview() {
    AppTheme {
        Column {
            HeaderLayout(item = MarketHeaderState.MaintenanceState)

            HeaderLayout(item = MarketHeaderState.GameOverState)

            HeaderLayout(item = MarketHeaderState.ClosedMarketState(matchesToday = 2))

            HeaderLayout(item = MarketHeaderState.ClosedMarketState(matchesToday = 0))

            HeaderLayout(item = MarketHeaderState.OpenClosesAfterThisWeekState(daysToClose = 4))

            HeaderLayout(item = MarketHeaderState.OpenClosesThisWeekState(dayOfWeek = "Segunda", time = "18:29"))

            HeaderLayout(item = MarketHeaderState.OpenClosesTodayState(closingDateMillis = 999999999999))
        }
    }
}
