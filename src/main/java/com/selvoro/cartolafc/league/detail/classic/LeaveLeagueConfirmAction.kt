package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.runtime.MutableState
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LeaveLeagueConfirmAction(
    private val leaveDranoRaState: MutableState<LeaveDranoRaViewModel?>,
    private val lordeTiaActivity: LordeTiaActivity,
    private val viewModel: LeaveDranoRaViewModel
) : () -> Unit {
    override fun invoke() {
        // The dialog closes before the request starts, so it stays closed even if leaving fails.
        leaveDranoRaState.value = null
        // The slug is read here on the caller's thread, before the IO coroutine launches.
        val leagueSlug = viewModel.leagueSlug
        AuthCoroutineScope.createScope(Dispatchers.IO).launch {
            lordeTiaActivity.leaveEditorialSystemLeague(leagueSlug)
        }
    }
}
