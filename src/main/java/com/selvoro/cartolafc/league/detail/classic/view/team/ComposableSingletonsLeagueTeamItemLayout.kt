package com.selvoro.cartolafc.league.detail.classic.view.team

import androidx.compose.runtime.Composable

/**
 * Sample team item with very long names, for previewing [LeagueTeamItemLayout].
 */
internal val leagueTeamItemLayoutPreviewContent: @Composable () -> Unit = {
    val viewModel = LeagueTeamItemViewModel(
        id = 12,
        crestUrl = "",
        userAvatar = "",
        teamName = "Nome do time do usuário bem grande pra ver se cabe",
        showTeamInfo = true,
        userName = "Nome do usuário bem grande pra ver se cabe também",
        scoreTotal = ScoreViewModel(
            title = "TOTAL",
            value = "12.00",
            color = R.color.teal
        ),
        position = "9999999º",
        showWithoutCaptainFlag = true,
        isLineupReady = true,
        scoredPlayers = "08/12",
        scoreRound = ScoreViewModel(
            title = "RODADA",
            value = "12.12",
            color = R.color.mist
        )
    )
    LeagueTeamItemLayout(teamViewModel = viewModel)
}
