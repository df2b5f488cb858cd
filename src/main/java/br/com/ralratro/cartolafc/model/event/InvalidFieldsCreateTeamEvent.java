/*
 * Event object holding one String per team-creation field: player name, team name, favorite team,
 * arm sponsorship and chest sponsorship. Each has a getter and setter, and any field never set
 * stays null.
 */
package br.com.ralratro.cartolafc.model.event;

public class InvalidFieldsCreateTeamEvent {

    private String errorPlayerName;
    private String errorTeamName;
    private String errorFavoriteTeam;
    private String errorArmSponsorship;
    private String errorChestSponsorship;

    /**
     * Starts with every error field null; callers fill in only the ones they need through the
     * setters.
     */
    public InvalidFieldsCreateTeamEvent() {

    }

    /**
     * Sets only the player-name and team-name errors; the favorite-team and both sponsorship
     * errors stay null until their setters run.
     */
    public InvalidFieldsCreateTeamEvent(String errorPlayerName, String errorTeamName) {
        this.errorPlayerName = errorPlayerName;
        this.errorTeamName = errorTeamName;
    }

    public String getErrorPlayerName() {
        return errorPlayerName;
    }

    public void setErrorPlayerName(String errorPlayerName) {
        this.errorPlayerName = errorPlayerName;
    }

    public String getErrorTeamName() {
        return errorTeamName;
    }

    public void setErrorTeamName(String errorTeamName) {
        this.errorTeamName = errorTeamName;
    }

    public String getErrorFavoriteTeam() {
        return errorFavoriteTeam;
    }

    public void setErrorFavoriteTeam(String errorFavoriteTeam) {
        this.errorFavoriteTeam = errorFavoriteTeam;
    }

    public String getErrorArmSponsorship() {
        return errorArmSponsorship;
    }

    public void setErrorArmSponsorship(String errorArmSponsorship) {
        this.errorArmSponsorship = errorArmSponsorship;
    }

    public String getErrorChestSponsorship() {
        return errorChestSponsorship;
    }

    public void setErrorChestSponsorship(String errorChestSponsorship) {
        this.errorChestSponsorship = errorChestSponsorship;
    }
}
