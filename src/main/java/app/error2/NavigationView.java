package app.error2;

/**
 * Destinations the error presenters open instead of showing an error on screen.
 */
public interface NavigationView {

    void openTeamCreation();

    void logout();

    void openUpdateScreen();

    void openMaintenance();

    void openProDowngrade();

    void openHomeScreen();

}
