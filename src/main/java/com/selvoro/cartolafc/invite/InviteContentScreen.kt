/*
 * Turns the presenters' LiveData into Compose state and hands it to the activity's InviteContent.
 * Invites and requests come from the presenter, while loading and errors come from their own
 * presenters. Any new value recomposes this screen.
 */
package com.selvoro.cartolafc.invite

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import errors.HttpErrorWrapper
import app.invite.model.Invite
import invites.RequestInviteViewModel

class InviteContentScreen(
    private val activity: InviteActivity,
    private val scaffoldState: ScaffoldState
) {
    @Composable
    operator fun invoke() {
        // Each value stays null until its LiveData first holds one, so InviteContent receives
        // nulls at first.
        val invites: List<Invite>? = activity.presenter.invitesLiveData.observeAsState().value
        val loading: Boolean? = activity.loadingPresenter.observable.observeAsState().value
        val error: HttpErrorWrapper? = activity.errorPresenter.errorObservable.observeAsState().value
        val requests: List<RequestInviteViewModel>? =
            activity.presenter.leaguesLiveData.observeAsState().value
        activity.InviteContent(
            invites = invites,
            loading = loading,
            error = error,
            scaffoldState = scaffoldState,
            requests = requests
        )
    }
}
