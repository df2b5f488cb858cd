/*
 * Shows a modal bottom sheet in which the user picks a tactical formation from a three-column grid
 * of cards. TacticsChooseBottomSheet reads the tactics list and selected index from the passed
 * State and hands each entry to ItemTactics. ItemTactics draws one card with a row of dots per
 * line of players. A tap on a card sends that card's TacticViewModel back through the onClick
 * lambda, which is passed down unchanged. The sheet keeps no selection of its own, so the
 * highlight changes only when the caller updates the State.
 */
package com.selvoro.cartolafc.lineupview.tactics.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors

/**
 * The sheet opens expanded by default. Its grid follows whatever tacticsViewModelState holds when
 * it composes. A null value, or an empty tactics list, leaves only the handle bar and the title
 * visible.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TacticsChooseBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded),
    tacticsViewModelState: State<TacticsViewModelState?> = mutableStateOf(
        TacticsViewModelState(
            1.0f,
            1,
            listOf(
                TacticViewModel(1, "3-4-3", 3, 4, 3),
                TacticViewModel(2, "4-3-3", 3, 3, 4),
                TacticViewModel(3, "5-3-2", 2, 3, 5),
            ),
            true,
        )
    ),
    onClick: (TacticViewModel) -> Unit = {}
) {
    // The layout's own content lambda is empty, so only the sheet and a 70%-alpha scrim are drawn
    // over whatever the caller places behind it.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = ElravexColors.sheetBackground)
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Draws a 39x4dp rounded bar at the top of the sheet.
                Box(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .background(color = ElravexColors.sheetHandle, shape = RoundedCornerShape(8.dp))
                        .width(39.dp)
                        .height(4.dp)
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp, bottom = 8.dp),
                    text = "FORMAÇÃO TÁTICA",
                    color = ElravexColors.textPrimary,
                    textAlign = TextAlign.Left,
                    style = ElravexTypography.sheetTitle
                )
                // Reading .value here ties the sheet content to the State, so changing the list or
                // the selected index recomposes the grid.
                tacticsViewModelState.value?.let {
                    val tactics = it.tactics
                    // An empty list skips the grid entirely rather than composing a grid with no
                    // items.
                    if (tactics.isNotEmpty()) {
                        // Uses three fixed columns, so three tactics fill one row and a fourth
                        // starts a second row. The 72dp bottom padding leaves space below the last
                        // row inside the sheet.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(3),
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            contentPadding = PaddingValues(bottom = 72.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            // Selection is matched by list position, not by tactic id. With
                            // selectedIndex 1, the second card is outlined. An index outside 0
                            // until tactics.size outlines no card.
                            items(tactics.size) { index ->
                                ItemTactics(
                                    tacticViewModel = tactics[index],
                                    isSelected = index == it.selectedIndex,
                                    onClick = onClick
                                )
                            }
                        }
                    }
                }
            }

        },
        sheetState = sheetState,
        modifier = modifier,
        scrimColor = ElravexColors.scrim.copy(alpha = 0.7f),
    ) {}
}

/**
 * The rows run from forwards at the top, through midfielders, to defenders at the bottom. A null
 * model draws an empty card with a blank name that ignores taps.
 */
@Composable
fun ItemTactics(
    tacticViewModel: TacticViewModel? =
        TacticViewModel(1, "3-4-3", 3, 4, 3),
    isSelected: Boolean = false,
    onClick: (TacticViewModel) -> Unit = {}
) {
    // Every card carries a border, but its width is 0dp and its colour transparent unless the card
    // is selected. The selected card gets a 2dp blue outline with the same 8dp corners as the
    // clip.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = ThemeAccentColors.grey.copy(alpha = 0.04f),
                shape = RectangleShape
            )
            .aspectRatio(0.85f)
            .width(96.dp)
            .border(
                width = if (isSelected) 2.dp else 0.dp,
                color = if (isSelected) ThemeAccentColors.blue else Color.Transparent,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable {
                // With a null model the tap is swallowed and onClick is never called.
                tacticViewModel?.let { onClick(it) }
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // The range 1..forwards is empty when the count is zero or negative, so such a row
            // draws no dots. A count of 3 draws three dots, each 9dp plus 2dp padding on both
            // sides, giving a centred row 39dp wide.
            tacticViewModel?.forwards?.let { forwards ->
                for (index in 1..forwards) {
                    ItemCircleBlue()
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // Midfielders use grey dots, which sets them apart from the blue dots in the rows
            // above and below.
            tacticViewModel?.midfielders?.let { midfielders ->
                for (index in 1..midfielders) {
                    ItemCircleGrey()
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // Defenders fill the bottom row in blue, the same colour as forwards.
            tacticViewModel?.defenders?.let { defenders ->
                for (index in 1..defenders) {
                    ItemCircleBlue()
                }
            }
        }
        // A null model or a null name falls back to an empty string, so the text slot still keeps
        // its height.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            text = tacticViewModel?.name ?: "",
            color = ElravexColors.textPrimary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = ElravexTypography.tacticName
        )
    }
}

@Composable
fun ItemCircleBlue() {
    // Each dot takes 13dp of row width, its 9dp circle plus 2dp of padding per side.
    Box(
        modifier = Modifier
            .padding(horizontal = 2.dp)
            .size(9.dp)
            .background(color = ThemeAccentColors.blue, shape = CircleShape)
    )
}

@Composable
fun ItemCircleGrey() {
    // The grey is drawn at 36% alpha, so it shows lighter than the solid blue dots.
    Box(
        modifier = Modifier
            .padding(horizontal = 2.dp)
            .size(9.dp)
            .background(color = ThemeAccentColors.grey.copy(alpha = 0.36f), shape = CircleShape)
    )
}

/**
 * The preview runs on a 441x900dp screen at 480dpi.
 */
@Preview(
    device = "spec:width = 441dp, height = 900dp, dpi = 480",
)
@Composable
fun TacticsChooseBottomSheetPreview() {
    ElravexTheme {
        // Wrapping the state in remember keeps the same State object across preview recompositions
        // instead of creating a fresh one each time.
        TacticsChooseBottomSheet(tacticsViewModelState = remember {
            mutableStateOf(
                TacticsViewModelState(
                    1.0f,
                    1,
                    listOf(
                        TacticViewModel(
                            id = 1,
                            name = "3-4-3",
                            defenders = 3,
                            midfielders = 4,
                            forwards = 3,
                        ),
                        TacticViewModel(
                            id = 2,
                            name = "4-3-3",
                            defenders = 3,
                            midfielders = 3,
                            forwards = 4,
                        ),
                        TacticViewModel(
                            id = 3,
                            name = "5-3-2",
                            defenders = 2,
                            midfielders = 3,
                            forwards = 5,
                        ),
                    ),
                    true
                )
            )
        })
    }
}
