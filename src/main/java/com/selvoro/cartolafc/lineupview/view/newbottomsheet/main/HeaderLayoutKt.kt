/*
 * Builds the header row of an athlete bottom sheet, with the athlete description on one side and a
 * group of action buttons on the other. Header takes the availability text and status icon from a
 * DalsaRio instance. It joins the name, availability, full role and team into one accessibility
 * description, and passes the caller's buttons unchanged to HeaderGroupButton.
 */
package com.selvoro.cartolafc.lineupview.view.newbottomsheet.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.lineupview.R
import com.selvoro.cartolafc.ui.theme.ElravexColors
import java.util.Locale

@Composable
fun Header(
    athleteName: String,
    athleteRole: String,
    athleteRoleAbbreviation: String,
    dalsaRioViewModel: DalsaRio,
    athleteTeam: String,
    buttons: @Composable () -> Unit,
    textColorList: List<Color>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spoken text uses the full role, not the abbreviation shown on screen. It lowercases
        // the team with the default locale, so "INTERNACIONAL" is read as "internacional".
        AthleteDescription(
            contentDescription = "Atleta: $athleteName, " +
                "disponibilidade: ${dalsaRioViewModel.availability}, " +
                "posição: $athleteRole, " +
                "time: ${athleteTeam.lowercase(Locale.getDefault())}",
            name = athleteName,
            role = athleteRoleAbbreviation,
            statusIcon = dalsaRioViewModel.statusRes,
            team = athleteTeam,
            textColorList = textColorList
        )
        // SpaceBetween pushes the description and the buttons to opposite edges. The spacer's
        // minimum width keeps at least 32dp between them when the row is tight.
        Spacer(modifier = Modifier.sizeIn(minWidth = 32.dp))
        HeaderGroupButton(buttons = buttons)
    }
}

@Preview
@Composable
private fun HeaderPreview() {
    val dalsaRio = DalsaRio(
        availability = "Descrição de conteúdo",
        statusRes = R.drawable.status_ic_yellow_card
    )
    Header(
        athleteName = "FULANO TESTE",
        athleteRole = "Atacante",
        athleteRoleAbbreviation = "ATA",
        dalsaRioViewModel = dalsaRio,
        athleteTeam = "INTERNACIONAL",
        buttons = {},
        textColorList = listOf(ElravexColors.iconColor, ElravexColors.iconColor)
    )
}
