/*
 * Extends the shared league state with a friends list, highlights, editorial sponsorship info, the
 * user's ranking team, five participant picture strings and a participants-info text. Annotated
 * fields take Portuguese keys; the picture strings and participantsInfo have no key and are filled
 * by setters.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LordeTiaVO extends LeagueKnockoutVO {

    private static final long serialVersionUID = 7861430455814696434L;

    @JsonProperty(value = "amigos")
    private List<TeamVO> friends;

    /**
     * This field is separate from the private base field of the same name. Through the overrides
     * below, membership reads and writes on this class touch only this copy, and the base copy
     * stays false.
     */
    @JsonProperty(value = "membro")
    private boolean isMember;

    /**
     * These five have no JSON key and stay null until their setters run.
     */
    private String participantFirstPicture;
    private String participantSecondPicture;
    private String participantThirdPicture;
    private String participantFourthPicture;
    private String participantFifthPicture;

    @JsonProperty(value = "destaques")
    private HighlightsVO highlightsVO;

    @JsonProperty(value = "info_editorial")
    private SponsorshipVO sponsorshipVO;

    /**
     * This comes from time_usuario and is distinct from the inherited knockout team read from
     * time_usuario_mata_mata.
     */
    @JsonProperty(value = "time_usuario")
    private TeamVO myRankingTeam;

    /**
     * No JSON key maps to this, so it holds only what setParticipantsInfo stores.
     */
    private String participantsInfo;

    /**
     * Sets only the highlights; the lists and strings stay null and the inherited fields stay at
     * their defaults.
     */
    public LordeTiaVO(HighlightsVO highlightsVO) {
        this.highlightsVO = highlightsVO;
    }

    public LordeTiaVO() {

    }

    public List<TeamVO> getFriends() {
        return friends;
    }

    public void setFriends(List<TeamVO> friends) {
        this.friends = friends;
    }


    public HighlightsVO getHighlightsVO() {
        return highlightsVO;
    }

    public void setHighlightsVO(HighlightsVO highlightsVO) {
        this.highlightsVO = highlightsVO;
    }

    public String getParticipantsInfo() {
        return participantsInfo;
    }

    public void setParticipantsInfo(String participantsInfo) {
        this.participantsInfo = participantsInfo;
    }

    public String getParticipantFirstPicture() {
        return participantFirstPicture;
    }

    public void setParticipantFirstPicture(String participantFirstPicture) {
        this.participantFirstPicture = participantFirstPicture;
    }

    public String getParticipantSecondPicture() {
        return participantSecondPicture;
    }

    public void setParticipantSecondPicture(String participantSecondPicture) {
        this.participantSecondPicture = participantSecondPicture;
    }

    public String getParticipantThirdPicture() {
        return participantThirdPicture;
    }

    public void setParticipantThirdPicture(String participantThirdPicture) {
        this.participantThirdPicture = participantThirdPicture;
    }

    public String getParticipantFourthPicture() {
        return participantFourthPicture;
    }

    public void setParticipantFourthPicture(String participantFourthPicture) {
        this.participantFourthPicture = participantFourthPicture;
    }

    public String getParticipantFifthPicture() {
        return participantFifthPicture;
    }

    public void setParticipantFifthPicture(String participantFifthPicture) {
        this.participantFifthPicture = participantFifthPicture;
    }

    public TeamVO getMyRankingTeam() {
        return myRankingTeam;
    }

    public void setMyRankingTeam(TeamVO myRankingTeam) {
        this.myRankingTeam = myRankingTeam;
    }

    /**
     * Reads this class's own field, so a value written by the base setMember would not appear
     * here.
     */
    @Override
    public boolean isMember() {
        return isMember;
    }

    @Override
    public void setMember(boolean member) {
        isMember = member;
    }

    /**
     * Sponsorship data comes from the info_editorial key and is null when that key is absent.
     */
    public SponsorshipVO getSponsorshipVO() {
        return sponsorshipVO;
    }

    public void setSponsorshipVO(SponsorshipVO sponsorshipVO) {
        this.sponsorshipVO = sponsorshipVO;
    }

}
