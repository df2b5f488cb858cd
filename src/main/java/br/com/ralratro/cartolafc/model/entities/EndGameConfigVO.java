/*
 * Groups the season year, team shield URL and team name text into one Serializable object. The
 * full constructor sets all three at once. The empty constructor leaves the year at 0 and both
 * strings null until the matching setters are called, so readers must allow for those defaults.
 */
package br.com.ralratro.cartolafc.model.entities;

import java.io.Serializable;

public class EndGameConfigVO implements Serializable {

    private int seasonYear;
    private String teamShieldURL;
    private String teamNameText;

    public EndGameConfigVO(int seasonYear, String teamShieldURL, String teamNameText) {
        this.seasonYear = seasonYear;
        this.teamShieldURL = teamShieldURL;
        this.teamNameText = teamNameText;
    }

    public EndGameConfigVO() {

    }

    public int getSeasonYear() {
        return seasonYear;
    }

    public void setSeasonYear(int seasonYear) {
        this.seasonYear = seasonYear;
    }

    public String getTeamShieldURL() {
        return teamShieldURL;
    }

    public void setTeamShieldURL(String teamShieldURL) {
        this.teamShieldURL = teamShieldURL;
    }

    public String getTeamNameText() {
        return teamNameText;
    }

    public void setTeamNameText(String teamNameText) {
        this.teamNameText = teamNameText;
    }

}
