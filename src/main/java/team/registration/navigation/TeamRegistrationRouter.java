/*
 * Declares navigation between team registration screens. Each method takes the current activity
 * and a team, except finishWelcome, which takes only the welcome activity.
 */
package team.registration.navigation;

import com.selvoro.cartolafc.profile.ProfileActivity;
import com.selvoro.cartolafc.team.team.Team;
import com.selvoro.cartolafc.teamview.registration.view.TeamUserRegistrationActivity;
import com.selvoro.cartolafc.teamview.registration.welcome.TeamRegistrationWelcomeActivity;

import org.jetbrains.annotations.NotNull;

public interface TeamRegistrationRouter {

	/**
	 * The only method that starts from the profile screen; the rest start from registration
	 * screens.
	 */
	void showTeamInProfile(
		@NotNull ProfileActivity activity,
		@NotNull Team team);

	void showWelcome(
		@NotNull TeamRegistrationWelcomeActivity activity,
		@NotNull Team team);

	void showUserRegistration(
		@NotNull TeamUserRegistrationActivity activity,
		@NotNull Team team);

	void showUserRegistrationForTeam(
		@NotNull TeamUserRegistrationActivity activity,
		@NotNull Team team);

	void finishWelcome(
		@NotNull TeamRegistrationWelcomeActivity activity);
}
