/*
 * Creates a new InviteListsPresenter, with no arguments, on every call.
 */
package com.selvoro.cartolafc.invite

import app.invite.lists.InviteListsPresenter

object InviteListsPresenterProvider : () -> InviteListsPresenter {
    override fun invoke(): InviteListsPresenter {
        return InviteListsPresenter()
    }
}
