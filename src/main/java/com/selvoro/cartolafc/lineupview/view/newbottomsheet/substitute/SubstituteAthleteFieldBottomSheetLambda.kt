/*
 * Builds an athlete field view model, a badge and sheet content from fixed placeholder values,
 * then draws the substitute athlete bottom sheet layout with them. The sheet state starts
 * expanded, so the content shows at once without opening the sheet. Data flows one way, from the
 * view model and badge into the sheet content and then into the layout.
 */
package com.selvoro.cartolafc.lineupview.view.newbottomsheet.substitute

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

import bottomsheetbadge.BottomSheetBadge
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteAddAndRemoveSection
import com.selvoro.cartolafc.favorite.addandremove.view.AthleteFavoriteState
import com.selvoro.cartolafc.lineupview.R
import com.selvoro.cartolafc.lineupview.view.newbottomsheet.main.AthleteFieldBottomSheetViewModel
import com.selvoro.cartolafc.lineupview.view.newbottomsheet.main.DalsaRio
import com.selvoro.cartolafc.lineupview.view.newbottomsheet.main.BottomSheetPositionViewModel
import com.selvoro.cartolafc.lineupview.view.newbottomsheet.main.BottomSheetOpponentInfo

@Composable
private fun substituteAthleteFieldBottomSheetLambda() {

    // Every field is a literal, and the labels are Portuguese placeholder text. The favorite state
    // starts unfavorited with the default favorite action. The position uses the
    // EmptyBottomSheetActions variant.
    val viewModel = AthleteFieldBottomSheetViewModel(
        isSelected = false,
        clubShield = 0,
        athleteName = "Nome",
        dalsaRio = DalsaRio(
            statusDescription = "Descrição de conteúdo",
            statusIconRes = R.drawable.bg_white_background
        ),
        clubName = "Club",
        clubFormation = "4.91",
        clubHomeScore = "3.00",
        clubAwayScore = "12.00",
        scoringInfo = "+00.00",
        contentDescriptionResId = R.string.favorite_add_and_remove_remove_favorite_button_description,
        dalsaRioLineUrl = R.drawable.ic_baseline_open_in_new_24,
        athletePosition = BottomSheetPositionViewModel.EmptyBottomSheetActions(),
        favoriteState = AthleteFavoriteState(false, FavoriteAddAndRemoveSection.DefaultFavoriteAction),
        footerOpponentInfo = BottomSheetOpponentInfo(
            opponentPlace = "Visitante",
            opponentName = "Descrição de conteúdo",
            opponentFormation = "Local"
        ),
        athleteRole = "Posição",
        athleteRoleShortDescription = "POS"
    )

    // The badge gets a fixed id of zero and no real athlete data.
    val badgeViewModel = BottomSheetBadge(
        bottomSheetId = 0,
        nonPlayingAthleteName = ""
    )

    // The favorite section is turned on here, so the layout is drawn with it enabled.
    val sheetContent = SubstituteAthleteFieldSheetContent(
        athleteFieldBottomSheetViewModel = viewModel,
        badgeViewModel = badgeViewModel,
        showFavoriteSection = true
    )

    // Density comes from LocalDensity, which can only be read inside a composable. The state is
    // built directly rather than through remember, so each recomposition makes a new state that
    // starts Expanded.
    val sheetState = ModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        density = LocalDensity.current
    )

    // The layout gets both the state and the assembled content, and draws the sheet from them.
    SubstituteAthleteFieldBottomSheetLayout(
        state = sheetState,
        viewModel = sheetContent
    )
}
