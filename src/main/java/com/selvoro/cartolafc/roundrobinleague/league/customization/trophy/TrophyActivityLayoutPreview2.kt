/*
 * Wraps the unthemed layout from TrophyActivityLayoutPreview1 in ElravexTheme, so it renders with
 * the app theme.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.ElravexTheme

internal class TrophyActivityLayoutPreview2(
	val activity: TrophyCustomizationActivity,
) {
	@Composable
	operator fun invoke() {
		ElravexTheme {
			TrophyActivityLayoutPreview1(activity)()
		}
	}
}
