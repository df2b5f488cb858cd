/*
 * Builds the bottom sheet for a substitute athlete on the lineup field by handing a row of two
 * action buttons to AthleteFieldBottomSheetScaffoldLayout, which draws the rest of the sheet. The
 * first button's label, callback, background, icon colour and gradient all depend on
 * viewModel.isLuxurySubstitute, so this one flag decides whether the button sets or removes
 * luxury-substitute status. The second button always calls onClickRemove. Every callback defaults
 * to a no-op, so callers pass only the ones they handle.
 */
package com.selvoro.cartolafc.lineupview.view.newbottomsheet.substitute

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.lineupview.R
import com.selvoro.cartolafc.lineupview.view.newbottomsheet.main.AthleteFieldBottomSheetScaffoldLayout
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.NewButtonColorEnum
import com.selvoro.cartolafc.ui.theme.Theme

/**
 * Lazy, so this list is built once on first use and shared by every composition; it is the
 * gradient for the first button only while the athlete is not a luxury substitute.
 */
private val goldenColorList by lazy {
    listOf(
        Color(0xFFE3A455),
        Color(0xFFF6DBA6),
        Color(0xFFFFEBC3),
        Color(0xFFF0BE79),
        Color(0xFF8F653B),
        Color(0xFF673D22),
        Color(0xFFBA7F3B),
        Color(0xFFEEBC70),
        Color(0xFF3F1F0F)
    )
}

@Composable
internal fun SubstituteAthleteFieldBottomSheetLayout(
    state: ModalBottomSheetState,
    viewModel: SubstituteAthleteFieldSheetContent,
    modifier: Modifier = Modifier,
    onClickBePro: () -> Unit = {},
    onClickFavorite: () -> Unit = {},
    onClickInfo: () -> Unit = {},
    onClickRemove: () -> Unit = {},
    onClickRemoveLuxurySubstitute: () -> Unit = {},
    onClickSetLuxurySubstitute: () -> Unit = {}
) {
    val athleteFieldViewModel = viewModel.athleteFieldViewModel

    // Two equal entries, passed to the scaffold as its section colours.
    val sectionColors = listOf(
        ElravexColors.darkGray,
        ElravexColors.darkGray
    )

    // Arguments are positional, so their order must match the scaffold's parameter order; three
    // slots receive null.
    AthleteFieldBottomSheetScaffoldLayout(
        {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Read once so the label, handler and styling below all follow the same value.
                val isLuxury = viewModel.isLuxurySubstitute
                val buttonText = if (!isLuxury) {
                    "TORNAR RES. DE LUXO"
                } else {
                    "REMOVER RES. DE LUXO"
                }
                // Example: if isLuxury is false, the button shows "TORNAR RES. DE LUXO" with a
                // yellow background and golden gradient and calls onClickSetLuxurySubstitute; if
                // true, it shows the remove label in dark gray and calls
                // onClickRemoveLuxurySubstitute.
                val buttonOnClick = if (!isLuxury) {
                    onClickSetLuxurySubstitute
                } else {
                    onClickRemoveLuxurySubstitute
                }

                // Weights 1.5 and 1 split the width left after the 8.dp gap 3:2 between the two
                // buttons.
                ElravexButton(
                    text = buttonText,
                    onClick = buttonOnClick,
                    modifier = Modifier.weight(1.5f),
                    textStyle = ElravexTypography.button,
                    enabled = true,
                    backgroundColor = if (!isLuxury) {
                        NewButtonColorEnum.YELLOW
                    } else {
                        NewButtonColorEnum.DARK_GRAY
                    },
                    leftIconResId = R.drawable.ic_new_lineup_view_bottom_sheet_star,
                    leftIconSize = 32.dp,
                    leftIconColor = if (!isLuxury) {
                        ElravexColors.yellow
                    } else {
                        ElravexColors.darkGray
                    },
                    gradient = if (!isLuxury) {
                        goldenColorList
                    } else {
                        // Two stops of nearly transparent dark gray, the same gradient the remove
                        // button uses.
                        List(size = 2) {
                            ElravexColors.darkGray.copy(alpha = 0.04F)
                        }
                    }
                )
                // Its styling is fixed and does not depend on isLuxury.
                ElravexButton(
                    text = "REMOVER",
                    onClick = onClickRemove,
                    modifier = Modifier.weight(1f),
                    textStyle = ElravexTypography.button,
                    enabled = true,
                    backgroundColor = NewButtonColorEnum.DARK_GRAY,
                    leftIconResId = R.drawable.ic_remove_new,
                    leftIconSize = 32.dp,
                    leftIconColor = ElravexColors.darkGray,
                    gradient = List(size = 2) {
                        ElravexColors.darkGray.copy(alpha = 0.04F)
                    }
                )
            }
        },
        null,
        sectionColors,
        null,
        onClickBePro,
        onClickFavorite,
        onClickInfo,
        state,
        null,
        athleteFieldViewModel,
        modifier
    )
}

@Preview
@Composable
internal fun StarterAthleteFieldBottomSheetLayoutPreview() {
    Theme {
    }
}
