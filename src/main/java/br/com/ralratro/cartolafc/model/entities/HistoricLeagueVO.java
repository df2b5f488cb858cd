/*
 * Jackson reads one team's standing within a league into this object, with each field taken from
 * the JSON key in its annotation and unknown keys ignored. Scores and heritage are primitive
 * doubles, so a missing key leaves them at 0.0. title and subTitle have no annotation and are
 * meant to be filled by the app after parsing. The three string constants are not tied to any
 * field here; callers compare against them.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HistoricLeagueVO implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization working with previously serialized objects
     * when the class changes in compatible ways.
     */
    private static final long serialVersionUID = -2548077214866909399L;

    /**
     * These are plain string values for comparison elsewhere; no field or method in this class
     * uses them.
     */
    public static final String NACIONAL = "nacional";
    public static final String PATRIMONIO = "patrimonio";
    public static final String ELRAVEX_PRO = "elravex-pro";

    /**
     * With no constructor declared, Jackson creates objects through the implicit no-arg
     * constructor and then sets these annotated fields.
     */
    @JsonProperty("time_id")
    private int teamId;

    @JsonProperty("nome")
    private String teamName;

    @JsonProperty("nome_elravex")
    private String teamUserName;

    @JsonProperty("slug")
    private String teamUserSlug;

    @JsonProperty("url_escudo_png")
    private String teamUserShield;

    @JsonProperty("foto_perfil")
    private String userProfilePicture;

    @JsonProperty("nome_liga")
    private String leagueName;

    @JsonProperty("slug_liga")
    private String leagueSlug;

    @JsonProperty("url_flamula_png")
    private String leagueBanner;

    @JsonProperty("patrimonio")
    private double teamUserHeritage;

    @JsonProperty("pontos")
    private double teamUserPoints;

    /**
     * Jackson would bind these only if the JSON had keys matching the setter names "title" and
     * "subTitle". Otherwise they stay null until set by hand.
     */
    private String title;
    private String subTitle;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamUserName() {
        return teamUserName;
    }

    public void setTeamUserName(String teamUserName) {
        this.teamUserName = teamUserName;
    }

    public String getTeamUserSlug() {
        return teamUserSlug;
    }

    public void setTeamUserSlug(String teamUserSlug) {
        this.teamUserSlug = teamUserSlug;
    }

    public String getTeamUserShield() {
        return teamUserShield;
    }

    public void setTeamUserShield(String teamUserShield) {
        this.teamUserShield = teamUserShield;
    }

    public String getUserProfilePicture() {
        return userProfilePicture;
    }

    public void setUserProfilePicture(String userProfilePicture) {
        this.userProfilePicture = userProfilePicture;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLeagueSlug() {
        return leagueSlug;
    }

    public void setLeagueSlug(String leagueSlug) {
        this.leagueSlug = leagueSlug;
    }

    public double getTeamUserHeritage() {
        return teamUserHeritage;
    }

    public void setTeamUserHeritage(double teamUserHeritage) {
        this.teamUserHeritage = teamUserHeritage;
    }

    public double getTeamUserPoints() {
        return teamUserPoints;
    }

    public void setTeamUserPoints(double teamUserPoints) {
        this.teamUserPoints = teamUserPoints;
    }

    public String getLeagueBanner() {
        return leagueBanner;
    }

    public void setLeagueBanner(String leagueBanner) {
        this.leagueBanner = leagueBanner;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
