/*
 * Draws a rounded card of season highlights from a SuperCardItem.MyHighlights2022. The 2022 entry
 * point only unpacks that item's fields and passes them to MyHighlightsCard, which lays out a
 * two-line "MEUS DESTAQUES" heading and the team and player names. Five MyParticipationCardSection
 * rows follow, for the total score, the patrimony, the highest score, the best valuation and the
 * best level. All values arrive as ready-made Strings; the card neither formats nor checks them.
 * The rounds and the month go into the section titles, under a newline, while the section's value
 * holds the number or the level's name.
 */
package com.selvoro.cartolafc.zenvevex.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.zenvevex.R
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.ScoreStyle
import com.selvoro.cartolafc.ui.theme.SubtitleStyle
import com.selvoro.cartolafc.ui.theme.TitleStyle

/**
 * The 2022 season highlights card: totals, the best round, the best valuation and the best level.
 */
@Composable
internal fun MyHighlights2022CardLayout(modifier: Modifier = Modifier, myHighlights: SuperCardItem.MyHighlights2022) {
    // The ten Strings are passed by position, so their order must match MyHighlightsCard's
    // parameters. Swapping two of them would still compile and would show each value under the
    // wrong title.
    with(myHighlights) {
        MyHighlightsCard(modifier, teamName, playerName, totalScore, patrimony, highestScore, highestScoreRound, bestValuation, bestValuationRound, rankingName, rankingMonth)
    }
}

/**
 * Shared body of the highlights cards of every season, drawn with the participation card's
 * sections.
 */
@Composable
internal fun MyHighlightsCard(
    modifier: Modifier,
    teamName: String,
    playerName: String,
    totalScore: String,
    patrimony: String,
    highestScore: String,
    highestScoreRound: String,
    bestValuation: String,
    bestValuationRound: String,
    rankingName: String,
    rankingMonth: String,
) {
    // wrapContentHeight lets the card grow with its five sections instead of taking a fixed
    // height.
    Card(modifier = modifier.fillMaxWidth().wrapContentHeight(), shape = RoundedCornerShape(10.dp)) {
        Column(modifier = Modifier.padding(start = 12.dp, top = 26.dp, end = 12.dp, bottom = 26.dp)) {
            // The 22 dp height on a 20 sp line keeps "MEUS" tight above the larger "DESTAQUES".
            Text(text = "MEUS", modifier = Modifier.height(22.dp), color = Colors.Pearl, fontSize = 20.sp, style = SubtitleStyle)
            Text(text = "DESTAQUES", color = Colors.Pearl, fontSize = 25.sp, style = ScoreStyle)
            Text(text = teamName, modifier = Modifier.padding(top = 7.dp), fontSize = 12.sp, style = TitleStyle)
            Text(text = playerName, fontSize = 12.sp, style = TitleStyle)
            MyParticipationCardSection(
                iconId = R.drawable.ic_supercard_my_participation_2022_shield,
                iconDescription = null,
                title = "Pontuação\ntotal",
                value = totalScore,
            )
            MyParticipationCardSection(
                iconId = R.drawable.ic_supercard_my_participation_2022_board,
                iconDescription = null,
                title = "Patrimônio",
                value = patrimony,
            )
            // The title joins a fixed label, a newline and the round text. For example, a
            // highestScoreRound of "Rodada 12" gives two lines above the score.
            MyParticipationCardSection(
                iconId = R.drawable.ic_supercard_my_participation_2022_shield,
                iconDescription = null,
                title = "Maior pontuação\n$highestScoreRound",
                value = highestScore,
            )
            MyParticipationCardSection(
                iconId = R.drawable.ic_supercard_my_participation_2022_board,
                iconDescription = null,
                title = "Maior valorização\n$bestValuationRound",
                value = bestValuation,
            )
            // Here the value shown is rankingName, and the month goes into the title; the shield
            // and board icons are each used twice above.
            MyParticipationCardSection(
                iconId = R.drawable.ic_supercard_my_participation_2022_friends,
                iconDescription = null,
                title = "Melhor nível\n$rankingMonth",
                value = rankingName,
            )
        }
    }
}
