/*
 * Composes the activity's missions layout by calling MissionsActivityLayout without passing any
 * arguments.
 */
package com.selvoro.cartolafc.gamification.missions

import androidx.compose.runtime.Composable

class MissionsContentPreviewContent(private val activity: MissionsActivity) {
    @Composable
    operator fun invoke() {
        activity.MissionsActivityLayout()
    }
}
