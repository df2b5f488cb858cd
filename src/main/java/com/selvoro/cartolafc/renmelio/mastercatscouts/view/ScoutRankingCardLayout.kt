/*
 * Builds a scout-leaders card with a header, a horizontal row of filter chips, a highlighted title
 * banner, the athlete ranking list and a button that opens all rankings. ScoutRankingCardLayout
 * keeps the selected ScoutFilter in remembered state. It hands each ScoutItem a selection flag and
 * two click lambdas that update that state and report the filter's initial to the caller.
 * ScoutItem turns these into a Material FilterChip whose single click runs both lambdas in a fixed
 * order. The ranking data and the filters only flow downward; the only state this code owns is the
 * current selection.
 */
package com.selvoro.cartolafc.renmelio.mastercatscouts.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Card
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape

import com.selvoro.cartolafc.athlete.ScoutEnum
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * Component Scout Layout
 *
 * @param scouts String
 * @param isSelect Boolean
 * @param scoutsClick Function0<Unit>
 * @param seeScoutsClick Function0<Unit>
 * @param selectPosition Int
 * @param listSize Int
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun ScoutItem(
    scouts: String,
    isSelect: Boolean,
    scoutsClick: () -> Unit,
    seeScoutsClick: () -> Unit,
    selectPosition: Int,
    listSize: Int,
) {
    // Only unselected chips get a 1dp outline in the secondary colour; a selected chip has no
    // border.
    val border = if (isSelect) null else BorderStroke(1.dp, MaterialTheme.colors.secondary)
    // The text colour is swapped together with the backgrounds below: an unselected chip has the
    // primary background with onSurface text, and a selected chip has the background colour with
    // primary text.
    val textColor = if (isSelect) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface
    // onClick runs scoutsClick before seeScoutsClick, so in ScoutRankingCardLayout the new
    // selection is already stored when the second lambda reads it.
    FilterChip(
        selected = isSelect,
        modifier = Modifier.semantics {
            // selectPosition is a zero-based index, so one is added for a spoken count; index 0 in
            // a list of 3 reads "Filtro 1 de 3".
            contentDescription = "Filtro ${selectPosition + 1} de $listSize"
        },
        onClick = {
            scoutsClick.invoke()
            seeScoutsClick.invoke()
        },
        border = border,
        colors = ChipDefaults.filterChipColors(
            backgroundColor = MaterialTheme.colors.primary,
            selectedBackgroundColor = MaterialTheme.colors.background
        ),
        content = {
            Text(
                text = scouts,
                color = textColor,
                style = ElravexTypography.subtitle,
            )
        }
    )
}

/**
 * Scout Layout
 *
 * @param masterCatClick (String) -> Unit
 * @param athleteCardClick (Int) -> Unit
 * @param scoutsClick (String?) -> Unit
 * @param seeScoutsClick (String?) -> Unit
 * @param scoutsList List<ScoutFilter>
 * @param athleteRankingList AthleteRankingList
 */
@Composable
public fun ScoutRankingCardLayout(
    masterCatClick: (String) -> Unit,
    athleteCardClick: (Int) -> Unit,
    scoutsClick: (String?) -> Unit,
    seeScoutsClick: (String?) -> Unit,
    scoutsList: List<ScoutFilter> = listOf(
        ScoutFilter("G", "Gols"),
        ScoutFilter("SG", "Jogos sem sofrer gols"),
        ScoutFilter("A", "Assistências"),
    ),
    athleteRankingList: AthleteRankingList = AthleteRankingList(
        "Última atualização feita na rodada X", listOf(
            AthleteRankingItem(1, "1", "", "FULANO", "FLAMENGO", "ATA", "0.05", "5"),
            AthleteRankingItem(
                2,
                "2",
                "",
                "NOME ENORME GIGANTE ESTRATOSFÉRICO",
                "PALMEIRAS",
                "MEI",
                "0.04",
                "4"
            ),
            AthleteRankingItem(3, "3", "", "SICRANO", "SÃO PAULO", "ZAG", "0.03", "3"),
        )
    ),
) {
    // Outer column spans the full width and sizes to its content, with 16dp left below the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "ESTATÍSTICAS DO GATO MESTRE",
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
            style = ElravexTypography.title
        )
        // Every section below sits inside one rounded card inset 10dp at the sides.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp),
            shape = RoundedCornerShape(8.dp),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The 20dp top padding gives the icon room from the card's top edge.
                    ElravexImage(
                        imageRes = R.drawable.ic_graphic_bars,
                        modifier = Modifier.padding(top = 20.dp),
                        contentDescription = "Ícone de gráfico de três colunas na cor laranja."
                    )
                    Text(
                        text = "LÍDERES DOS SCOUTS",
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 14.sp,
                        style = ElravexTypography.title
                    )
                    // The 30dp bottom padding separates the header block from the chip row.
                    Text(
                        text = "Conheça os líderes estatísticos após os jogos",
                        modifier = Modifier.padding(bottom = 30.dp),
                        color = MaterialTheme.colors.secondary,
                        fontSize = 14.sp,
                        style = ElravexTypography.subtitle
                    )
                }

                // remember has no keys, so the initial choice is computed once and is not redone
                // if scoutsList changes later. If no entry's initial equals
                // ScoutEnum.GOAL.initial, the selection starts as null. Then no chip is
                // highlighted and the button does nothing until a chip is tapped.
                var selectedScout by remember {
                    mutableStateOf(scoutsList.firstOrNull { it.initial == ScoutEnum.GOAL.initial })
                }
                LazyRow(
                    contentPadding = PaddingValues(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Selection is matched by name rather than by object, so two filters with the
                    // same name would both show as selected.
                    itemsIndexed(scoutsList) { index, item ->
                        val isSelect = item.name == selectedScout?.name

                        // The scoutsClick lambda writes the state and then reads it back, so the
                        // caller receives the tapped item's initial. The seeScoutsClick lambda
                        // reads selectedScout when the chip is clicked, not when it is composed,
                        // so it also sees the new value.
                        ScoutItem(scouts = item.name,
                            isSelect = isSelect,
                            scoutsClick = {
                                selectedScout = item
                                scoutsClick.invoke(selectedScout?.initial)
                            },
                            seeScoutsClick = {
                                seeScoutsClick(selectedScout?.initial)
                            },
                            selectPosition = index,
                            listSize = scoutsList.size)
                    }
                }

                // The banner uses a fixed hex background instead of a theme colour, while its text
                // uses the theme's background colour.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = Color(0xFFFFECDC))
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // The star is decorative, so it has a null content description and screen
                    // readers skip it.
                    ElravexImage(
                        R.drawable.ic_star,
                        contentDescription = null,
                        modifier = Modifier.padding(end = 8.dp)
                    )
                    Text(
                        text = athleteRankingList.title, color = MaterialTheme.colors.background,
                        fontSize = 14.sp,
                        style = ElravexTypography.title,
                    )
                }

                // The ranking rows get the athlete list as is, and athleteCardClick is passed
                // through without change.
                RankingListLayout(
                    athleteCardClick = athleteCardClick,
                    athletesLit = athleteRankingList.athletes
                )

                // The button adds nothing of its own to the data; it only forwards the current
                // selection.
                ElravexButton(
                    text = "VER TODOS OS RANKINGS",
                    onClick = {
                        selectedScout?.let {
                            // masterCatClick is called only when a filter is selected; with a null
                            // selection the click has no effect.
                            masterCatClick.invoke(it.initial)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    color = ButtonColorEnum.WHITE,
                    icon = R.drawable.ic_arrow_right,
                    textSize = 10.sp,
                    textColor = MaterialTheme.colors.onSurface,
                )
            }
        }
    }
}

/**
 * The preview passes only empty callbacks, so the default three filters and three sample ranking
 * rows fill the card.
 */
@Preview
@Composable
private fun ScoutRankingLayoutPreview() {
    ElravexTheme() {
        ScoutRankingCardLayout(
            masterCatClick = {},
            athleteCardClick = {},
            scoutsClick = {},
            seeScoutsClick = {},
        )
    }
}
