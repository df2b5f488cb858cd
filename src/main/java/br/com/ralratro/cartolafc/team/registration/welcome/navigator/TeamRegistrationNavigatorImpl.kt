/*
 * Opens the team registration screen in creation or reactivation mode from a weakly held activity.
 * The team and a mode code go along as intent extras.
 */
package br.com.ralratro.cartolafc.team.registration.welcome.navigator

import android.app.Activity

import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.presentation.ui.activity.TeamUserRegistrationActivity_

import java.lang.ref.WeakReference

class TeamRegistrationNavigatorImpl(activity: Activity) : TeamRegistrationNavigator {

    /**
     * A weak reference keeps a navigator that outlives the activity from holding it in memory.
     * Once the activity is gone, both methods do nothing.
     */
    private val activityRef: WeakReference<Activity> = WeakReference(activity)

    override fun navigateTeamCreation(team: TeamVO) {
        activityRef.get()?.let {

            TeamUserRegistrationActivity_.intent(it)
                    .extra("TEAM_STATUS_EXTRA", 11190)
                    .extra("TEAM_EXTRA", team)
                    .start()
                    .withAnimation(0, 0)
        }
    }

    override fun navigateTeamReactivation(team: TeamVO) {
        activityRef.get()?.let {
            TeamUserRegistrationActivity_.intent(it)
                    .extra("TEAM_STATUS_EXTRA", 11191)
                    .extra("TEAM_EXTRA", team)
                    .start()
                    .withAnimation(0, 0)
        }
    }
}
