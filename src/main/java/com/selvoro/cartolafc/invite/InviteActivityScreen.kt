package com.selvoro.cartolafc.invite

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.error.ErrorViewModel
import app.invite.model.Invite
import app.invite.model.RequestInvite

/**
 * The list of pending invites and requests, opened by AppNavigator.openInvite and by deep links.
 * InviteActivity.kt beside it holds the screen's item composables. The controller that fetches,
 * accepts and declines (invite/controller/InviteController) is not in the build yet, so the lists
 * stay empty until something publishes to the presenter.
 */
class InviteActivity : ComponentActivity() {
    val presenter by lazy(InviteListsPresenterProvider)
    val loadingPresenter by lazy(LoadingPresenterProvider)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Scaffold(topBar = { InviteActivityLayoutToolbar() }) { scope ->
                InviteActivityLayoutBody(
                    scope,
                    null,
                    loadingPresenter.observable.observeAsState().value,
                    presenter.invitesLiveData.observeAsState().value,
                    presenter.leaguesLiveData.observeAsState().value
                )
            }
        }
    }
}

@Composable
internal fun InviteActivity.showError(error: ErrorViewModel) {
    Text(text = stringResource(error.messageResId))
}

@Composable
internal fun InviteActivity.renderEmptyState() {
    Text(text = "Nenhum convite")
}

@Composable
internal fun InviteActivity.InviteContent(modifier: Modifier, invites: List<Invite>, requests: List<RequestInvite>) {
    LazyColumn(modifier = modifier) {
        items(invites.size) { index -> InviteItem(invites[index], {}, {}, {}) }
        items(requests.size) { index -> RequestItem(requests[index], {}, {}, {}) }
    }
}
