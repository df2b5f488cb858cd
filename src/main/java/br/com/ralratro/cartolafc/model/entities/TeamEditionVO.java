/*
 * Holds the state of a team-edit form: the player and team names, team, club, arm and chest
 * sponsorships, and whether editing is in progress. All fields can be set through the full
 * constructor or changed later through setters.
 */
package br.com.ralratro.cartolafc.model.entities;

public class TeamEditionVO {


    private String playerName;
    private String teamName;
    private TeamVO teamVO;
    private ClubVO clubVO;
    private SponsorshipVO armSponsorship;
    private SponsorshipVO chestSponsorship;
    /**
     * The getter is isEditing and the setter is setEditing, so a bean-style reader sees the
     * property as "editing".
     */
    private boolean isEditing;

    /**
     * armSponsorship comes before chestSponsorship. Both have the same type, so the compiler
     * cannot catch them being swapped.
     */
    public TeamEditionVO(String playerName, String teamName, TeamVO teamVO, ClubVO clubVO, SponsorshipVO armSponsorship, SponsorshipVO chestSponsorship, boolean isEditing) {
        this.playerName = playerName;
        this.teamName = teamName;
        this.teamVO = teamVO;
        this.clubVO = clubVO;
        this.armSponsorship = armSponsorship;
        this.chestSponsorship = chestSponsorship;
        this.isEditing = isEditing;
    }

    /**
     * Leaves every reference null and isEditing false. Callers must fill in what they read through
     * the setters.
     */
    public TeamEditionVO() {
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public TeamVO getTeamVO() {
        return teamVO;
    }

    public void setTeamVO(TeamVO teamVO) {
        this.teamVO = teamVO;
    }

    public ClubVO getClubVO() {
        return clubVO;
    }

    public void setClubVO(ClubVO clubVO) {
        this.clubVO = clubVO;
    }

    public SponsorshipVO getArmSponsorship() {
        return armSponsorship;
    }

    public void setArmSponsorship(SponsorshipVO armSponsorship) {
        this.armSponsorship = armSponsorship;
    }

    public SponsorshipVO getChestSponsorship() {
        return chestSponsorship;
    }

    public void setChestSponsorship(SponsorshipVO chestSponsorship) {
        this.chestSponsorship = chestSponsorship;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
    }
}
