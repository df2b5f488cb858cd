/*
 * Renders one join-request row. The request's league kind chooses the three click handlers, and
 * the request image's handler also depends on its pro flag. The handlers go with the request to
 * requestItem, and a divider follows unless the row is the last.
 */
package com.selvoro.cartolafc.invite

import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import invites.RequestInviteViewModel

class InviteContentRequestItem(
    private val requests: List<RequestInviteViewModel>,
    private val activity: InviteActivity
) {
    @Composable
    operator fun invoke(index: Int) {
        // index must lie in 0 until requests.size, or the lookup throws.
        val requestInvite = requests[index]

        // Four cases: a pro LordeTia request gets InviteContentClickAction1 and a non-pro one
        // Action2, while LorveMex requests likewise get Action3 or Action4.
        val onRequestImageClick = when (requestInvite) {
            is RequestInviteViewModel.LordeTiaRequestInvite -> {
                if (requestInvite.isPro) InviteContentClickAction1(activity)
                else InviteContentClickAction2(activity)
            }

            is RequestInviteViewModel.LorveMexRequestInvite -> {
                if (requestInvite.isPro) InviteContentClickAction3(activity)
                else InviteContentClickAction4(activity)
            }
        }

        val onInfoImageClick = when (requestInvite) {
            is RequestInviteViewModel.LordeTiaRequestInvite -> InviteContentClickAction5(activity)
            is RequestInviteViewModel.LorveMexRequestInvite -> InviteContentClickAction6(activity)
        }

        // Each league kind gets the action that logs its own analytics category and opens its own
        // league screen.
        val onActionButtonClick = when (requestInvite) {
            is RequestInviteViewModel.LordeTiaRequestInvite -> InviteContentRequestLordeTiaAction(activity)
            is RequestInviteViewModel.LorveMexRequestInvite -> InviteContentRequestLorveMexAction(activity)
        }

        requestItem(
            requestInvite,
            onRequestImageClick,
            onInfoImageClick,
            onActionButtonClick
        )
        // Separator between consecutive requests, not after the last one
        if (index < requests.size - 1) {
            Divider(color = MaterialTheme.colors.a(), thickness = 1.dp)
        }
    }
}
