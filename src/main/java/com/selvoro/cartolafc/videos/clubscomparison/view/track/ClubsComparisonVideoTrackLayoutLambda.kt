/*
 * Holds a composable lambda that only renders ClubsComparisonVideoTrackLayout.
 */
package com.selvoro.cartolafc.videos.clubscomparison.view.track

import androidx.compose.runtime.Composable

internal val trackLayoutLambda: @Composable () -> Unit = {
    ClubsComparisonVideoTrackLayout()
}
