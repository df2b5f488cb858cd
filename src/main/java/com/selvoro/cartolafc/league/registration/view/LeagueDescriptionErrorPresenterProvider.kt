/*
 * Each invoke returns a new MessageStore typed as MessageSource; nothing is cached.
 */
package com.selvoro.cartolafc.league.registration.view

import app.ui.message.MessageSource
import app.ui.message.MessageStore

internal object LeagueDescriptionErrorPresenterProvider : () -> MessageSource {
    override fun invoke(): MessageSource {
        return MessageStore()
    }
}
