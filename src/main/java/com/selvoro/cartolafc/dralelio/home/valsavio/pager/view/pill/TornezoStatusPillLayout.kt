/*
 * Draws a rounded, bordered status pill with a 20 dp icon (or a spinner when no icon resource is
 * given), the state's message and, if a closing time is set, a live HH:MM:SS countdown to it. The
 * countdown keeps the remaining milliseconds in remembered state, and a LaunchedEffect refreshes
 * that value from the system clock about once a second. Each preview function renders one pill
 * inside ElravexTheme.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.pill

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles
import kotlinx.coroutines.delay
import kotlin.math.max

@Composable
fun TornezoStatusPillLayout(pillViewModel: TornezoPillState) {
    // Merging descendants makes the icon, message and countdown one accessibility node, so a
    // screen reader reads the pill as a unit.
    Row(
        modifier = Modifier
            .wrapContentSize()
            .wrapContentSize()
            .border(
                width = 1.dp,
                color = MaterialTheme.colors.primary,
                shape = RoundedCornerShape(30.dp)
            )
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null icon resource selects the progress indicator branch instead of the image.
        if (pillViewModel.iconRes != null) {
            ElravexImage(
                resourceId = pillViewModel.iconRes,
                contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .semantics {
                        contentDescription = ""
                    },
            )
        } else {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp)
            )
        }
        Text(
            text = pillViewModel.message,
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
            style = TextStyles.SubtitleStyle,
            modifier = Modifier.semantics {
                contentDescription = ""
            },
        )
        pillViewModel.closingTime?.let { closingTime ->
            val initial = max(closingTime.toLong() - System.currentTimeMillis(), 0L)
            val remainingTimeState = remember(initial) { mutableStateOf(initial) }

            // Each tick updates the state, which recomposes with a new key and restarts the effect
            LaunchedEffect(remainingTimeState) {
                // Waits one second, then reads the clock again instead of subtracting 1000, so
                // scheduling delays do not build up into drift.
                delay(1000)
                val latest = closingTime.toLong() - System.currentTimeMillis()
                // Once the closing time has passed, the value stays at 0 on every later tick.
                remainingTimeState.value = if (latest <= 0) 0L else latest
            }

            val millis = remainingTimeState.value
            // This modulo drops whole days. For example, 90,000,000 ms (25 h) leaves 3,600,000 ms
            // and shows 01:00:00.
            val msInDay = millis % (24 * 60 * 60 * 1000)
            // For 3,723,000 ms, hours = 1, minutes = 123,000 / 60,000 = 2 and seconds = 3,000 /
            // 1,000 = 3, giving 01:02:03.
            val hours = (msInDay / (60 * 60 * 1000)).toInt()
            val minutes = ((msInDay % (60 * 60 * 1000)) / (60 * 1000)).toInt()
            val seconds = ((msInDay % (60 * 1000)) / 1000).toInt()
            val time = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            Text(
                text = time,
                color = MaterialTheme.colors.onSurface,
                fontSize = 14.sp,
                style = TextStyles.PrimaryStyle,
                modifier = Modifier.semantics {
                    // Speaks the message followed by the formatted time, so the countdown is
                    // announced together with its label.
                    contentDescription =
                        "${pillViewModel.message} ${String.format("%02d:%02d:%02d", hours, minutes, seconds)}"
                },
            )
        }
    }
}

@Composable
fun TornezoStatusPillCountDownPreview() {
    // closingTime is a fixed past instant, so this preview shows 00:00:00.
    ElravexTheme(content = ComposableSingletons.TornezoStatusPillLayoutKt.countdownPillLambda)
}

/**
 * Like the other previews below, renders a single pill from a fixed content lambda inside the app
 * theme.
 */
@Composable
fun TornezoStatusPillWaitingPreview() {
    ElravexTheme(content = ComposableSingletons.TornezoStatusPillLayoutKt.waitingPillLambda)
}

@Composable
fun TornezoStatusPillLoadingPreview() {
    ElravexTheme(content = ComposableSingletons.TornezoStatusPillLayoutKt.loadingPillLambda)
}

@Composable
fun TornezoStatusPillDonePreview() {
    ElravexTheme(content = ComposableSingletons.TornezoStatusPillLayoutKt.donePillLambda)
}

@Composable
fun TornezoStatusPillErrorPreview() {
    ElravexTheme(content = ComposableSingletons.TornezoStatusPillLayoutKt.errorPillLambda)
}

@Composable
fun TornezoStatusPillClosedPreview() {
    ElravexTheme(content = ComposableSingletons.TornezoStatusPillLayoutKt.closedPillLambda)
}
