/*
 * Chooses one body for the invites screen from the error, loading and list state, and pads the
 * list content with the Scaffold's insets.
 */
package com.selvoro.cartolafc.invite

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.error.ErrorViewModel
import app.invite.model.Invite
import app.invite.model.RequestInvite

/**
 * Obter conteúdo de body do Scaffold
 */
@Composable
internal fun InviteActivity.InviteActivityLayoutBody(
    scope: PaddingValues,
    error: ErrorViewModel?,
    showLoading: Boolean?,
    invites: List<Invite>?,
    requests: List<RequestInvite>?
) {
    // Branch order sets priority: an error beats loading, and loading beats data. If neither list
    // check passes, for example when one list is null, nothing is drawn.
    when {
        error != null -> showError(error = error)
        showLoading == true -> Loading()
        invites != null && requests != null -> {
            // The empty state needs both lists empty, and one non-empty list is enough to show the
            // content.
            if (invites.isEmpty() && requests.isEmpty()) {
                renderEmptyState()
            } else {
                InviteContent(
                    Modifier.padding(scope),
                    invites,
                    requests
                )
            }
        }
    }
}
