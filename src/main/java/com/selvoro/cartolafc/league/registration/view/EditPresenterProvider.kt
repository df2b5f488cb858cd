/*
 * Each invoke creates a fresh LeagueEditViewModel, returned as a LeagueEditView.
 */
package com.selvoro.cartolafc.league.registration.view

import league.edit.LeagueEditView
import league.edit.LeagueEditViewModel

internal object EditPresenterProvider : () -> LeagueEditView {
    override fun invoke(): LeagueEditView {
        return LeagueEditViewModel()
    }
}
