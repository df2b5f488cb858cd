/*
 * Composable body for the trophy customization screen, given the caller's padding values. It
 * either shows the current error through the activity, or draws the color and pattern picker
 * content with a loading dialog composed on top of it.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.navigator.TrophyCustomizationType
import com.selvoro.cartolafc.ui.theme.dialog.LoadingDialogLayout
import app.error.ErrorViewModel
import trophyitem.TrophyColorItem
import trophyitem.TrophyPatternItem

internal class TrophyActivityLayout3(
	val errorState: State<ErrorViewModel?>,
	val activity: TrophyCustomizationActivity,
	val type: TrophyCustomizationType,
	val colorsState: MutableState<List<TrophyColorItem>>,
	val selectedColorState: MutableState<Int?>,
	val patternsState: MutableState<List<TrophyPatternItem>>,
	val selectedPatternState: MutableState<Int?>,
	val onClickActionButton: () -> Unit,
	val loadingState: State<Boolean?>,
) {
	@Composable
	operator fun invoke(
		it: PaddingValues,
	) {
		// An error takes precedence: while one is present, neither the picker content nor the
		// loading dialog is composed.
		if (errorState.value != null) {
			activity.showError(errorState.value)
		} else {
			// The caller's padding is applied only to this content, so the content is inset by
			// those padding values.
			activity.trophyActivityContent(
				modifier = Modifier.padding(it),
				type = type,
				colorsState = colorsState,
				selectedColorState = selectedColorState,
				patternsState = patternsState,
				selectedPatternState = selectedPatternState,
				onClickActionButton = onClickActionButton
			)
			// The dialog stays unless loading is explicitly false
			if (loadingState.value != false) {
				LoadingDialogLayout("Carregando...")
			}
		}
	}
}
