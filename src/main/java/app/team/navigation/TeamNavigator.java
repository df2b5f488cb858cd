/*
 * Routes the team registration flow by starting activities for result from the activity that the
 * caller passes in. The welcome screen and the profile open TeamUserRegistrationActivity with a
 * registration Type under "TYPE_EXTRA" and, when given, the team under "TEAM_EXTRA". The user
 * registration screen opens CrestActivity with the customization Type under "TYPE_EXTRA_KEY" and
 * the team under "TEAM_EXTRA_KEY". The two targets use different key names and different Type
 * classes, so an extra must use the key its target reads. Launches from the welcome screen use
 * request code 1010 and all others use 2121, and each caller's result handling must match these
 * codes.
 */
package app.team.navigation;

import android.content.Intent;
import android.os.Parcelable;

import com.selvoro.cartolafc.customization.crest.CrestActivity;
import com.selvoro.cartolafc.profile.ProfileActivity;
import com.selvoro.cartolafc.team.team.Team;
import com.selvoro.cartolafc.teamview.registration.navigator.Type;
import com.selvoro.cartolafc.teamview.registration.view.TeamUserRegistrationActivity;
import com.selvoro.cartolafc.teamview.registration.welcome.TeamRegistrationWelcomeActivity;

import org.jetbrains.annotations.NotNull;

import team.registration.navigation.TeamRegistrationRouter;

public final class TeamNavigator implements TeamRegistrationRouter {

    @Override
    public final void finishWelcome(@NotNull TeamRegistrationWelcomeActivity teamRegistrationWelcomeActivity) {
        // Only this route sends no team, so the registration screen receives a type of CREATION
        // with no TEAM_EXTRA.
        teamRegistrationWelcomeActivity.startActivityForResult(
                new Intent(teamRegistrationWelcomeActivity, TeamUserRegistrationActivity.class)
                        .putExtra("TYPE_EXTRA", (Parcelable) Type.CREATION),
                1010
        );
    }

    @Override
    public final void showUserRegistration(@NotNull TeamUserRegistrationActivity teamUserRegistrationActivity, @NotNull Team team) {
        // This route sends REACTIVATION, while showUserRegistrationForTeam sends CREATION;
        // otherwise the two intents are the same.
        teamUserRegistrationActivity.startActivityForResult(
                new Intent(teamUserRegistrationActivity, CrestActivity.class)
                        .putExtra("TYPE_EXTRA_KEY", com.selvoro.cartolafc.customization.type.Type.REACTIVATION)
                        .putExtra("TEAM_EXTRA_KEY", team),
                2121
        );
    }

    @Override
    public final void showWelcome(@NotNull TeamRegistrationWelcomeActivity teamRegistrationWelcomeActivity, @NotNull Team team) {
        teamRegistrationWelcomeActivity.startActivityForResult(
                new Intent(teamRegistrationWelcomeActivity, TeamUserRegistrationActivity.class)
                        .putExtra("TYPE_EXTRA", (Parcelable) Type.REACTIVATION)
                        .putExtra("TEAM_EXTRA", team),
                1010
        );
    }

    @Override
    public final void showUserRegistrationForTeam(@NotNull TeamUserRegistrationActivity teamUserRegistrationActivity, @NotNull Team team) {
        teamUserRegistrationActivity.startActivityForResult(
                new Intent(teamUserRegistrationActivity, CrestActivity.class)
                        .putExtra("TYPE_EXTRA_KEY", com.selvoro.cartolafc.customization.type.Type.CREATION)
                        .putExtra("TEAM_EXTRA_KEY", team),
                2121
        );
    }

    @Override
    public final void showTeamInProfile(@NotNull ProfileActivity profileActivity, @NotNull Team team) {
        // Reuses 2121, the same code as the crest launches, so a result handler keyed only on the
        // code cannot tell these flows apart.
        profileActivity.startActivityForResult(
                new Intent(profileActivity, TeamUserRegistrationActivity.class)
                        .putExtra("TYPE_EXTRA", (Parcelable) Type.EDITION)
                        .putExtra("TEAM_EXTRA", team),
                2121
        );
    }
}
