/*
 * Five recover callbacks for the created team's name, user name, shield, shirt and user image.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

public interface CreatedTeamView {
    void recoverTeamName();

    void recoverUserName();

    void recoverShieldImage();

    void recoverShirtImage();

    void recoverUserImage();
}
