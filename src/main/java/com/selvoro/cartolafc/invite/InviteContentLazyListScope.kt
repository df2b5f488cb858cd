/*
 * Fills a lazy list with invites first and join requests second. Each section gets a title entry
 * only when its list is non-empty, so an empty section adds neither a title nor any rows.
 */
package com.selvoro.cartolafc.invite

import androidx.compose.foundation.lazy.LazyListScope
import app.invite.model.Invite
import invites.RequestInviteViewModel

class InviteContentLazyListScope(
    private val invites: List<Invite>,
    private val requests: List<RequestInviteViewModel>,
    private val activity: InviteActivity
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        if (invites.isNotEmpty()) {
            lazyListScope.c(null, null) {
                InviteContentInvitesTitleLambda()
            }
        }
        lazyListScope.items(
            count = invites.size,
            itemContent = InviteContentInviteItem(invites, activity)
        )
        if (requests.isNotEmpty()) {
            lazyListScope.c(null, null) {
                InviteContentRequestsTitleLambda()
            }
        }
        // A new InviteContentRequestItem is built for every row index and reads the requests list
        // at that index.
        lazyListScope.items(
            count = requests.size,
            itemContent = { index -> InviteContentRequestItem(requests, activity)(index) }
        )
    }
}
