/*
 * Keeps a private composable lambda that only renders GamificationLayout.
 */
package com.selvoro.cartolafc.dashboard.gamification.view

import androidx.compose.runtime.Composable

private val content: @Composable () -> Unit = {
    GamificationLayout()
}
