/*
 * Draws a step progress bar whose fill and a badge image animate toward currentStep out of
 * totalSteps. A remembered Animatable holds the shown fraction, a LaunchedEffect drives it toward
 * the target, and both the indicator and the badge offset read its value on each frame.
 */
package com.selvoro.cartolafc.downgrade.upgrade.view.recuperationclassicleagues

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Composable
fun UpgradeLinearProgressLayout(currentStep: Int = 1, totalSteps: Int = 4) {
    // Float division, so step 1 of the default 4 gives 0.25 and step 4 gives 1.0 (a full bar).
    val progress = currentStep.toFloat() / totalSteps
    // Starts at 0 so the bar fills from empty when first shown; being remembered, later animations
    // continue from the current value.
    val progressState = remember { Animatable(0f) }
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val colors = MaterialTheme.colors

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // Keyed on progress, so a later change to currentStep animates the bar on to the new step.
        LaunchedEffect(progress) {
            // The delay grows with the step: step 2 waits 600 ms, then animates for 1000 ms.
            progressState.animateTo(
                targetValue = progress,
                animationSpec = tween(durationMillis = 1000, delayMillis = currentStep * 300)
            )
        }

        LinearProgressIndicator(
            progress = progressState.value,
            color = colors.secondary,
            backgroundColor = colors.primary,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .height(12.dp)
                .clip(RoundedCornerShape(8.dp))
        )

        // The badge follows the progress along the bar
        ElravexImage(
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.CenterStart)
                .offset(
                    x = (progressState.value * (screenWidth.value - 60)).dp,
                    y = 0.dp
                ),
            contentDescription = null,
            resourceId = R.drawable.ic_badge
        )
    }
}

/**
 * Renders with the defaults, step 1 of 4, inside the app theme.
 */
@Preview
@Composable
private fun UpgradeLinearProgressLayoutPreview() {
    ElravexTheme {
        UpgradeLinearProgressLayout()
    }
}
