/*
 * Animated-visibility content lambda that renders the gamification feedback layout.
 */
package com.selvoro.cartolafc.lineupview.gamification.feedback.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal val gamificationFeedbackAnimatedContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    GamificationFeedbackLayout()
}
