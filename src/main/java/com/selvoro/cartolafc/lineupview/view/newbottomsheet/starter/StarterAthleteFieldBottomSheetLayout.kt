/*
 * Renders the bottom sheet shown for a starter athlete on the lineup field by filling a shared
 * scaffold with starter-specific action buttons and colors. A local selected flag decides between
 * accent colors and neutral ones, and the captain action both calls the caller's handler and
 * toggles that flag. Sheet state and all callbacks belong to the caller and are only passed
 * through. A preview builds the sheet from sample data inside the app theme.
 */
package com.selvoro.cartolafc.lineupview.view.newbottomsheet.starter

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.favorite.addandremove.view.AthleteFavoriteState
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteAddAndRemoveSection.DefaultFavoriteAction
import com.selvoro.cartolafc.lineupview.view.newbottomsheet.CaptainButtonText
import com.selvoro.cartolafc.lineupview.view.newbottomsheet.main.AthleteFieldBottomSheetScaffoldLayout
import com.selvoro.cartolafc.lineupview.view.newbottomsheet.main.AthleteFieldBottomSheetViewModel
import com.selvoro.cartolafc.lineupview.view.newbottomsheet.main.DalsaRio
import com.selvoro.cartolafc.lineupview.view.newbottomsheet.main.BottomSheetOpponentInfo
import com.selvoro.cartolafc.lineupview.view.newbottomsheet.main.BottomSheetStarterAthleteActionsLayout
import com.selvoro.cartolafc.lineupview.view.newbottomsheet.main.MinimumToValueViewModel
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexFCTheme
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors

/**
 * The opt-in is needed because ModalBottomSheetState comes from the experimental Material API. The
 * viewModel is split here: its athlete goes to the scaffold, while captainButtonText goes only to
 * the actions layout.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StarterAthleteFieldBottomSheetLayout(
    viewModel: StarterAthleteFieldViewModel,
    sheetState: ModalBottomSheetState,
    onClickCaptain: () -> Unit,
    onClickProTouchPoint: () -> Unit,
    onClickFavorite: () -> Unit,
    onClickInfo: () -> Unit,
    onClickBePro: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Seeded from viewModel.athlete.isSelected and reseeded only when that value changes, so the
    // local flip made in onClickCaptain holds until the view model reports a new value.
    // Keep the local state in sync with the latest view model value
    var isSelectRemove by remember(viewModel.athlete.isSelected) { mutableStateOf(viewModel.athlete.isSelected) }
    // When the flag is false, null is passed for this and the two colors below, so no accent
    // override is given to the scaffold.
    val accent = if (isSelectRemove) ThemeAccentColors.accent else null
    // When selected, the primary color serves as the inverse of the accent, for content drawn on
    // top of accented areas.
    val accentInverse = if (isSelectRemove) ElravexColors.primary else null
    val accentHighlight = if (isSelectRemove) ThemeAccentColors.accentSurface else null
    // The shirt gradient is recomputed on every recomposition from the same flag, so it changes
    // together with the three accent values above.
    val shirtGradientColors =
        if (isSelectRemove) {
            // The selected shirt uses three accent stops, running from light through medium to
            // dark.
            listOf(
                ThemeAccentColors.accentLight,
                ThemeAccentColors.accentMedium,
                ThemeAccentColors.accentDark,
            )
        } else {
            // Both stops are the same onPrimary color, so the unselected shirt shows no color
            // change across the gradient.
            listOf(
                ElravexColors.onPrimary,
                ElravexColors.onPrimary,
            )
        }
    // The captain click runs the caller's callback first and then flips the local flag, so the
    // button reflects the change until a new view model value resyncs it.
    AthleteFieldBottomSheetScaffoldLayout(
        actionsLayout = {
            BottomSheetStarterAthleteActionsLayout(
                onClickCaptain = {
                    onClickCaptain()
                    isSelectRemove = !isSelectRemove
                },
                onClickProTouchPoint = onClickProTouchPoint,
                isSelectRemove = isSelectRemove,
                captainButtonText = viewModel.captainButtonText,
            )
        },
        accentInverse = accentInverse,
        shirtGradientColors = shirtGradientColors,
        accentHighlight = accentHighlight,
        onClickBePro = onClickBePro,
        onClickFavorite = onClickFavorite,
        onClickInfo = onClickInfo,
        state = sheetState,
        accent = accent,
        viewModel = viewModel.athlete,
        modifier = modifier,
    )
}

/**
 * Private and preview-only, so it is never called from app code.
 */
@OptIn(ExperimentalMaterialApi::class)
@Preview
@Composable
private fun StarterAthleteFieldBottomSheetLayoutPreview() {
    // Wrapped in ElravexFCTheme so the ThemeAccentColors and ElravexColors read above resolve for
    // the preview.
    ElravexFCTheme {
        // The callbacks are no-ops, so tapping the captain button in an interactive preview only
        // flips the local flag and the accent colors. The athlete arguments are positional and
        // must follow the constructor order of AthleteFieldBottomSheetViewModel. The sheet state
        // starts Expanded and takes LocalDensity.current, so the sheet is drawn open.
        StarterAthleteFieldBottomSheetLayout(
            viewModel = StarterAthleteFieldViewModel(
                athlete = AthleteFieldBottomSheetViewModel(
                    false,
                    0,
                    "Nome",
                    DalsaRio("Descrição de conteúdo", 2131232427),
                    "Club",
                    "4.91",
                    "3.00",
                    "12.00",
                    "+00.00",
                    2131100237,
                    2131231780,
                    MinimumToValueViewModel.Empty(),
                    AthleteFavoriteState(false, DefaultFavoriteAction),
                    BottomSheetOpponentInfo("Visitante", "Descrição de conteúdo", "Local"),
                    "Posição",
                    "POS",
                ),
                captainButtonText = CaptainButtonText.SET_CAPTAIN,
            ),
            onClickCaptain = {},
            onClickProTouchPoint = {},
            onClickFavorite = {},
            onClickInfo = {},
            onClickBePro = {},
            sheetState = ModalBottomSheetState(
                ModalBottomSheetValue.Expanded,
                LocalDensity.current,
            ),
        )
    }
}
