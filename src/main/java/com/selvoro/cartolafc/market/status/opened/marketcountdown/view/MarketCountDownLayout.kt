/*
 * Renders the market status banner, a row with a clock icon and a Portuguese status line whose
 * colours and text depend on which MarketCountDownState it receives. MarketCountDownLayout picks
 * the background gradient and foreground tint from the state, then either shows fixed text or
 * hands the CountDown case to Make24hCountDown. That function keeps a live countdown by
 * recomputing the time left from the wall clock about once a second. The preview functions at the
 * end show each state inside ElravexTheme.
 */
package com.selvoro.cartolafc.market.status.opened.marketcountdown.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import kotlinx.coroutines.delay

@Composable
internal fun MarketCountDownLayout(modifier: Modifier = Modifier, item: MarketCountDownState = MarketCountDownState.CountDown(1000000)) {
    // The two active states repeat one colour, so the horizontal gradient draws as a solid fill;
    // every other state gets the inactive two-colour gradient.
    val background = when (item) {
        is MarketCountDownState.CountDown -> listOf(ElravexColors.activeColor, ElravexColors.activeColor)
        is MarketCountDownState.DaysRemaining -> listOf(ElravexColors.activeColor, ElravexColors.activeColor)
        else -> listOf(ElravexColors.inactiveStartColor, ElravexColors.inactiveEndColor)
    }
    // This when has no else branch, so a new MarketCountDownState subtype will not compile until a
    // tint is chosen for it here.
    val fgColor = when (item) {
        is MarketCountDownState.CountDown -> ElravexColors.accentColor
        is MarketCountDownState.DaysRemaining -> ElravexColors.accentColor
        MarketCountDownState.Closed -> ElravexColors.mutedColor
        MarketCountDownState.GameOver -> ElravexColors.mutedColor
        MarketCountDownState.Maintenance -> ElravexColors.mutedColor
    }

    Row(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(Brush.horizontalGradient(background))
            .padding(vertical = 6.dp)
            .widthIn(min = 255.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
        ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_clock),
            contentDescription = null,
            tint = fgColor,
        )
        when (item) {
            is MarketCountDownState.CountDown -> Make24hCountDown(item, fgColor)
            is MarketCountDownState.DaysRemaining -> {
                // "DIAS" is used only when days is above 1, so 0 and 1 both read "DIA";
                // DaysRemaining(3) gives "O MERCADO FECHA EM 3 DIAS".
                val text = "O MERCADO FECHA EM ${item.days} ${if (item.days > 1) "DIAS" else "DIA"}"

                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = text,
                    style = ElravexTypography.body,
                    color = fgColor,
                )
            }
            MarketCountDownState.Closed -> {
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = "MERCADO FECHADO",
                    style = ElravexTypography.body,
                    color = fgColor,
                )
            }
            MarketCountDownState.GameOver -> {
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = "FIM DE JOGO",
                    style = ElravexTypography.body,
                    color = fgColor,
                )
            }
            MarketCountDownState.Maintenance -> Text(
                modifier = Modifier.padding(start = 8.dp),
                text = "MERCADO EM MANUTENÇÃO",
                style = ElravexTypography.body,
                color = fgColor,
            )
        }
    }
}

@Composable
private fun Make24hCountDown(
    item: MarketCountDownState.CountDown,
    color: Color
) {
    // The time left is read from the wall clock on each recomposition and clamped at zero, so an
    // end time already in the past shows 00:00:00.
    val initialRemainingTime = maxOf(item.endTimeMillis - System.currentTimeMillis(), 0L)
    // The key changes almost every time this runs, so each recomposition usually gets a fresh
    // state object, and with it a fresh LaunchedEffect below. Once the time left is 0, the key
    // stays 0 and the same state is kept.
    val remainingTimeState = remember(initialRemainingTime) { mutableLongStateOf(initialRemainingTime) }

    // The effect runs a single one-second wait per state object; writing the new value recomposes,
    // which makes a new state and starts the next tick. At zero the state and key stay the same
    // and ticking stops.
    LaunchedEffect(remainingTimeState) {
        delay(1000) // Atualiza a cada 1 segundo
        val currentTime = System.currentTimeMillis()
        val remainingTime = item.endTimeMillis - currentTime
        remainingTimeState.longValue = if (remainingTime <= 0) 0 else remainingTime
    }

    val remainingTime = remainingTimeState.longValue
    // Hours are taken modulo one day, so whole days are dropped: 90,061,000 ms (25 h 1 min 1 s)
    // shows as 01:01:01.
    val hours = ((remainingTime % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)).toInt()
    val minutes = ((remainingTime % (60 * 60 * 1000)) / (60 * 1000)).toInt()
    val seconds = ((remainingTime % (60 * 1000)) / 1000).toInt()
    val countText = String.format("%02d:%02d:%02d",hours, minutes, seconds)
    Text(
        modifier = Modifier.padding(start = 8.dp),
        text = "O MERCADO FECHA EM $countText",
        style = ElravexTypography.body,
        color = color
    )
}

/**
 * The default item ends 1,000,000 ms after the epoch, which has long passed, so this preview shows
 * 00:00:00.
 */
@Preview(widthDp = 300, heightDp = 100)
@Composable
fun MarketCountDownPreview() {
    ElravexTheme {
        MarketCountDownLayout()
    }
}

/**
 * Each of these previews renders a single state at 300 by 100 dp so its colours and text can be
 * checked.
 */
@Preview(widthDp = 300, heightDp = 100)
@Composable
fun MarketCountDownDaysPreview() {
    ElravexTheme {
        MarketCountDownLayout(item = MarketCountDownState.DaysRemaining(3))
    }
}

@Preview(widthDp = 300, heightDp = 100)
@Composable
fun MarketClosedPreview() {
    ElravexTheme {
        MarketCountDownLayout(item = MarketCountDownState.Closed)
    }
}

@Preview(widthDp = 300, heightDp = 100)
@Composable
fun MarketGameOverPreview() {
    ElravexTheme {
        MarketCountDownLayout(item = MarketCountDownState.GameOver)
    }
}

@Preview(widthDp = 300, heightDp = 100)
@Composable
fun MarketMaintenancePreview() {
    ElravexTheme {
        MarketCountDownLayout(item = MarketCountDownState.Maintenance)
    }
}
