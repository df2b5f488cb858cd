/*
 * Builds the content of an athlete bottom sheet in Compose by placing a centred column inside
 * AthleteFieldBottomSheetLayout, which receives the sheet state and the optional colours. The
 * column stacks a small rounded bar, a header fed from viewModel fields with favourite and info
 * buttons, an athlete summary row, and then the caller's actions. Clicks go to caller lambdas. The
 * only local state is the favourite selection flag.
 */
package com.selvoro.cartolafc.lineupview.view.newbottomsheet.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.ui.theme.ElravexColors

/**
 * The suppression covers the eleven parameters, of which only modifier has a default.
 */
@Suppress("LongParameterList")
@Composable
fun AthleteFieldBottomSheetScaffoldLayout(
    actionsLayout: @Composable () -> Unit,
    bottomColor: Color?,
    headerTextColorList: List<Color>,
    lineColor: Color?,
    onClickBePro: () -> Unit,
    onClickFavorite: () -> Unit,
    onClickInfo: () -> Unit,
    sheetState: ModalBottomSheetState,
    topColor: Color?,
    viewModel: AthleteFieldBottomSheetViewModel,
    modifier: Modifier = Modifier,
) {
    // The three nullable colours and the caller's modifier apply to this outer layout, not to the
    // inner column.
    AthleteFieldBottomSheetLayout(
        sheetState = sheetState,
        topColor = topColor,
        bottomColor = bottomColor,
        lineColor = lineColor,
        modifier = modifier,
    ) {
        // The column adds 16dp around its content and 16dp between each child, and centres every
        // child horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding comes before background, so the 8dp sits outside the 39x4dp bar; with the
            // 16dp spacing this leaves a 24dp gap before the header.
            Box(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .background(ElravexColors.handleColor, RoundedCornerShape(8.dp))
                    .width(39.dp)
                    .height(4.dp)
            )
            // The content slot draws the favourite button first and the info button second.
            Header(
                title = viewModel.title,
                subtitle = viewModel.subtitle,
                average = viewModel.average,
                status = viewModel.status,
                position = viewModel.position,
                headerTextColors = headerTextColorList,
                modifier = Modifier.fillMaxWidth(),
                content = {
                    with(viewModel.buttonFavorite) {
                        // The local flip holds until the model reports a new selection
                        var isSelectFavorite by remember(isSelected) { mutableStateOf(isSelected) }
                        // A tap calls onClickFavorite and then flips the local flag. If isSelected
                        // stays false after the tap, the key does not change, so the button keeps
                        // showing true.
                        HeaderButton(
                            title = text,
                            icon = painterResource( id = R.drawable.matchups_btn_star_person_profile),
                            onClick = {
                                onClickFavorite()
                                isSelectFavorite = !isSelectFavorite
                            },
                            isSelected = isSelectFavorite
                        )
                    }

                    HeaderButton(
                        title = "Informação",
                        icon = painterResource( id = R.drawable.ic_elravex45),
                        onClick = onClickInfo
                    )
                }
            )
            // When iconRes is null, icon is null and no painter is loaded; textAverageColor is a
            // resource id resolved here.
            LanroTroLayout(
                name = viewModel.name,
                team = viewModel.team,
                icon = viewModel.iconRes?.let { painterResource(id = it) },
                trend = viewModel.trend,
                quality = viewModel.quality,
                textColor = colorResource(id = viewModel.textAverageColor),
                teamAbbr = viewModel.initials,
                clubAbbr = viewModel.clubInitials,
                onClick = onClickBePro
            )
            // Caller-supplied actions come last, below the summary row, with the same 16dp
            // spacing.
            actionsLayout()
        }
    }
}
