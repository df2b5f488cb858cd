/*
 * Returns a new TeamEditViewModel, typed as EditTeamView, every time the provider is invoked.
 */
package com.selvoro.cartolafc.teamview.registration.view

import com.selvoro.cartolafc.teamview.registration.edit.controller.EditTeamView
import vf.TeamEditViewModel

class EditTeamViewProvider: Function0<EditTeamView> {
    override fun invoke(): EditTeamView {
        return TeamEditViewModel()
    }
}
