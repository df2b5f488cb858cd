/*
 * Shows a screen where the user picks classic leagues to recover, and reports the picks through
 * three callbacks. One remembered id list is the selection state: the counter, the select-all
 * toggle, each row (via LordeTiaItemLayout) and the confirmation dialog all read or change it.
 * Control flows from the CONCLUIR button, which reports the count and opens the dialog, to the
 * dialog's confirm action, which reports the count again and passes the ids to saveClick.
 */
package com.selvoro.cartolafc.downgrade.upgrade.view.recuperationclassicleagues.lordetia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.clickable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.dialog.upgrade.SavedChangesEnum
import com.selvoro.cartolafc.ui.theme.dialog.upgrade.SavedChangesDialogLayout

/**
 * The default list lets the screen render with no arguments. It holds seven leagues, and ids 1 and
 * 6 share a name. Because selection is tracked by idLeague, those two still count as separate
 * picks.
 */
@Composable
fun LordeTiaLayout(
    lordeTiaList: LordeTiaList = LordeTiaList(
        listOf(
            LordeTia(
                idLeague = 1,
                imageUrl = "",
                nameLeague = "Castelo Animado FC",
                positionLeague = 8,
                isCredit = true
            ),
            LordeTia(
                idLeague = 2,
                imageUrl = "",
                nameLeague = "Campo da Viagem de Chihiro",
                positionLeague = 74,
                isCredit = false
            ),
            LordeTia(
                idLeague = 3,
                imageUrl = "",
                nameLeague = "Equipe Meu Amigo Totoro",
                positionLeague = 8,
                isCredit = true
            ),
            LordeTia(
                idLeague = 4,
                imageUrl = "",
                nameLeague = "Princesa Mononoke United",
                positionLeague = 74,
                isCredit = false
            ),
            LordeTia(
                idLeague = 5,
                imageUrl = "",
                nameLeague = "Liga Sussurros do Coração",
                positionLeague = 8,
                isCredit = true
            ),
            LordeTia(
                idLeague = 6,
                imageUrl = "",
                nameLeague = "Castelo Animado FC",
                positionLeague = 74,
                isCredit = false
            ),
            LordeTia(
                idLeague = 7,
                imageUrl = "",
                nameLeague = "O Mundo dos Sonhos de Arietty United",
                positionLeague = 8,
                isCredit = true
            ),
        )
    ),
    concludeClick: (Int) -> Unit = {},
    concludeSaveClick: (Int) -> Unit = {},
    saveClick: (List<Int>) -> Unit = {}
) {
    // Holds the selected league ids in a snapshot-backed list, so adding or removing an id
    // recomposes the counter and the dialog. The same list object is handed to each row and to
    // saveClick.
    val selectedIdListLeague = remember { mutableStateListOf<Int>() }
    // This is recomputed inside the select-all handler before it is read, so its remembered value
    // never decides the toggle's outcome.
    var selectAll by remember { mutableStateOf(false) }
    // Set to true by CONCLUIR and back to false by the dialog's review and dismiss actions.
    var showDialog by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "LIGAS CLÁSSICAS",
            modifier = Modifier.padding(
                top = 8.dp,
            ),
            fontSize = 16.sp,
            style = ElravexTypography.titleStyle,
            textAlign = TextAlign.Center,
        )
        Text(
            modifier = Modifier
                .padding(
                    top = 16.dp,
                    bottom = 8.dp,
                ),
            text = "Selecione até 10 ligas clássica para recuperar",
            fontSize = 14.sp,
            style = ElravexTypography.bodyStyle,
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
        )
        // SpaceBetween pins the counter to the left edge and the select-all link to the right
        // edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Builds text such as "3 de 7 ligas" with both numbers in bold. The first number is
            // the selection size and the second is the total number of leagues, so it updates on
            // every selection change.
            val counter = buildAnnotatedString {
                append("")
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(selectedIdListLeague.size.toString())
                }
                append(" de ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(lordeTiaList.leagues.size.toString())
                }
                append(" ligas")
            }
            Text(
                fontSize = 14.sp,
                style = ElravexTypography.bodyStyle,
                text = counter,
            )
            Text(
                modifier = Modifier.clickable {
                    // The flag is derived from the current selection, so the tap selects every
                    // league unless all are already selected, in which case it clears them.
                    selectAll = !lordeTiaList.leagues.all { it.idLeague in selectedIdListLeague }

                    // Clearing before adding stops ids from being duplicated. Example: with 2 of 7
                    // selected, the tap clears the list, then adds all seven ids, leaving a size
                    // of 7 rather than 9.
                    selectedIdListLeague.clear()
                    if (selectAll) {
                        selectedIdListLeague.addAll(lordeTiaList.leagues.map { league ->
                            league.idLeague
                        })
                    }
                },
                text = "Selecionar tudo",
                fontSize = 14.sp,
                style = ElravexTypography.titleStyle,
                color = MaterialTheme.colors.primary,
            )
        }

        // weight(1f) gives the list all the height left after the header and the button, so the
        // button stays at the bottom and only the list scrolls.
        LazyColumn(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            contentPadding = PaddingValues(bottom = 16.dp),
        ) {
            // The index is ignored. Each row gets the whole shared selection list and no callback,
            // so the counter reflects any change a row makes to that list.
            itemsIndexed(lordeTiaList.leagues) { _, lordeTia ->
                LordeTiaItemLayout(
                    lordeTia = lordeTia,
                    selectedIdListLeague = selectedIdListLeague,
                )
            }
        }

        // concludeClick receives only the count at the moment of the tap, then the dialog opens.
        ElravexButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 32.dp,
                ),
            text = "CONCLUIR",
            onClick = {
                concludeClick(selectedIdListLeague.size)
                showDialog = true
            })

        // The dialog is part of the composition only while showDialog is true.
        if (showDialog) {
            SavedChangesDialogLayout(
                concludeClick = {
                    concludeSaveClick(selectedIdListLeague.size)
                    saveClick(selectedIdListLeague)
                },
                reviewLeaguesClick = {
                    showDialog = false
                },
                onDismiss = {
                    showDialog = false
                },
                title = if (selectedIdListLeague.isEmpty()) {
                    SavedChangesEnum.LEAGUE_SELECTION_EMPTY
                } else
                    SavedChangesEnum.LEAGUE_SELECTION_WITH_RECUPERATION,
                text = if (selectedIdListLeague.isEmpty()) {
                    SavedChangesEnum.LEAGUE_SELECTION_EMPTY
                } else
                    SavedChangesEnum.LEAGUE_SELECTION_WITH_RECUPERATION
            )
        }
    }
}

/**
 * Wraps the screen in the app theme and relies entirely on the default leagues and no-op
 * callbacks.
 */
@Preview
@Composable
private fun LordeTiaLayoutPreview() {
    ElravexTheme {
        LordeTiaLayout()
    }
}
