/*
 * Draws a pill from a status view model: a 20dp image, or a spinner while imageUrl is null, then
 * the label, then an HH:MM:SS countdown only when endTime is set. The countdown reads the system
 * clock during composition. It refreshes itself about once a second: a remembered state holds the
 * remaining time, and a launched effect rewrites that state.
 */
package com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.pager.view.pill

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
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
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import kotlinx.coroutines.delay

@Composable
fun TornezoStatusPillLayout(
    pillViewModel: TornezoStatusPillViewModel,
) {
    // The border is drawn before the padding, so the 8dp and 16dp insets fall inside the rounded
    // outline.
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .border(
                width = 1.dp,
                shape = RoundedCornerShape(30.dp),
                brush = SolidColor(MaterialTheme.colors.primary),
            )
            .padding(vertical = 8.dp, horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        val imageUrl = pillViewModel.imageUrl
        // A null imageUrl is treated as still loading, so a spinner of the same size holds the
        // slot.
        if (imageUrl != null) {
            ElravexImage(
                modifier = Modifier.size(20.dp),
                url = imageUrl,
                contentDescription = ""
            )
        } else {
            CircularProgressIndicator(modifier = Modifier.size(20.dp))
        }

        val primaryTextColor = MaterialTheme.colors.onSurface
        Text(
            text = pillViewModel.text,
            fontSize = 14.sp,
            color = primaryTextColor,
            style = ElravexTypography.labelTextStyle,
        )

        // Without an endTime, no countdown text is shown and no effect runs.
        val endTime = pillViewModel.endTime
        if (endTime != null) {
            val timeFormatted: String
            // The state is keyed on the current remaining time, so each tick recreates it and restarts the effect
            val remainingTimeState = remember(endTime - System.currentTimeMillis()) {
                // Negative remaining time is clamped to zero, so a past endTime shows 00:00:00.
                mutableStateOf((endTime - System.currentTimeMillis()).coerceAtLeast(0L))
            }
            // Each new state object restarts this effect. After one second it writes a fresh
            // value, which recomposes the pill and schedules the next tick.
            LaunchedEffect(remainingTimeState) {
                delay(1000)
                val remaining = endTime - System.currentTimeMillis()
                // At zero, writing 0L again equals the stored value, so under the default equality
                // policy it causes no recomposition and the ticking stops.
                remainingTimeState.value = if (remaining <= 0) 0L else remaining
            }
            val timeRemainingMillis = remainingTimeState.value

            // Whole days are dropped by the modulo. For example, 90,061,000 ms (25h 1m 1s) gives
            // hours 25 % 24 = 1, minutes 1501 % 60 = 1 and seconds 90061 % 60 = 1, shown as
            // 01:01:01.
            val hours = ((timeRemainingMillis / (1000 * 60 * 60)) % 24).toInt()
            val minutes = ((timeRemainingMillis / (1000 * 60)) % 60).toInt()
            val seconds = ((timeRemainingMillis / 1000) % 60).toInt()
            timeFormatted = String.format("%02d:%02d:%02d", hours, minutes, seconds)

            Text(
                text = timeFormatted,
                fontSize = 14.sp,
                color = primaryTextColor,
                style = ElravexTypography.countdownTextStyle,
            )
        }
    }
}
