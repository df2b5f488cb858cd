/*
 * Renders two AthleteDescription samples that differ only in content description: the first passes
 * null and the second passes text, so the preview shows both semantics cases.
 */
package com.selvoro.cartolafc.lineupview.view.newbottomsheet.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.lineupview.R
import com.selvoro.cartolafc.ui.theme.ElravexColors

@Preview
@Composable
internal fun AthleteDescriptionPreview() {
    // Two equal colors give the name gradient a single flat color.
    AthleteDescription(
        contentDescription = null,
        name = "MATHEUS FERNANDES",
        role = "ATA",
        statusIcon = R.drawable.ic_status_possivelmente_titular,
        team = "INTERNACIONAL",
        textColorList = listOf(ElravexColors.detailText, ElravexColors.detailText)
    )
    AthleteDescription(
        contentDescription = "Descrição do conteúdo",
        name = "MATHEUS FERNANDES",
        role = "ATA",
        statusIcon = R.drawable.ic_status_possivelmente_titular,
        team = "INTERNACIONAL",
        textColorList = listOf(ElravexColors.detailText, ElravexColors.detailText)
    )
}
