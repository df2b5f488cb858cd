/*
 * Composes the activity's parameterless TrophyActivityLayout without applying any theme.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import androidx.compose.runtime.Composable

internal class TrophyActivityLayoutPreview1(
	val activity: TrophyCustomizationActivity,
) {
	@Composable
	operator fun invoke() {
		activity.TrophyActivityLayout()
	}
}
