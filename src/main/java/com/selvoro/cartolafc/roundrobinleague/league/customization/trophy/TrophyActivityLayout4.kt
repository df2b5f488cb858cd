/*
 * Composable entry point that hands every held screen state, the confirm callback and the scaffold
 * state to the activity's trophyActivityLayout. It adds no logic of its own. The instance only
 * fixes the arguments, so the layout can be invoked with none.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.navigator.TrophyCustomizationType
import app.error.ErrorViewModel
import trophyitem.TrophyColorItem
import trophyitem.TrophyPatternItem

internal class TrophyActivityLayout4(
	val activity: TrophyCustomizationActivity,
	val type: TrophyCustomizationType,
	val errorState: State<ErrorViewModel?>,
	val loadingState: State<Boolean?>,
	val stickyAdState: State<AdvertisementViewModel?>,
	val colorsState: MutableState<List<TrophyColorItem>>,
	val selectedColorState: MutableState<Int?>,
	val patternsState: MutableState<List<TrophyPatternItem>>,
	val selectedPatternState: MutableState<Int?>,
	val onClickActionButton: () -> Unit,
	val scaffoldState: ScaffoldState,
) {
	@Composable
	operator fun invoke() {
		// Arguments are passed by name, so reordering the constructor parameters does not change
		// which state reaches which parameter.
		activity.trophyActivityLayout(
			type = type,
			errorState = errorState,
			loadingState = loadingState,
			stickyAdState = stickyAdState,
			colorsState = colorsState,
			selectedColorState = selectedColorState,
			patternsState = patternsState,
			selectedPatternState = selectedPatternState,
			onClickActionButton = onClickActionButton,
			scaffoldState = scaffoldState,
		)
	}
}
