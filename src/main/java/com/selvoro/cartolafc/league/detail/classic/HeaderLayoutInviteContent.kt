/*
 * Connects the nullable invite state to InviteLeagueLayout. When an invite is present, accept and
 * decline each launch the matching activity handler in a main-dispatcher coroutine. With no
 * invite, both callbacks are no-ops and accept is passed as disabled.
 */
package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selvoro.cartolafc.league.detail.classic.view.invite.InviteLeagueLayout
import com.selvoro.cartolafc.league.detail.classic.view.invite.InviteViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope

internal class HeaderLayoutInviteContent(
    private val inviteState: State<InviteViewModel?>,
    private val activity: LordeTiaActivity
) {
    @Composable
    fun Content(scope: AnimatedVisibilityScope) {
        InviteLeagueLayout(
            onClickAccept = inviteState.value?.let { invite ->
                {
                    // Each tap creates a fresh AuthCoroutineScope. The invite used is the one
                    // captured when this composed, not one read at click time.
                    AuthCoroutineScope.createScope(Dispatchers.Main).launch {
                        activity.onClickAcceptInvite(invite)
                    }
                }

            } ?: {},

            onClickDecline = inviteState.value?.let { invite ->
                {
                    AuthCoroutineScope.createScope(Dispatchers.Main).launch {
                        activity.onClickDeclineInvite(invite)
                    }
                }
            } ?: {},

            acceptButtonEnabled = inviteState.value?.acceptButtonEnabled ?: false
        )
    }
}
