/*
 * Aggregates what the API returns for one league: the league itself, the owner and user teams,
 * team lists, knockout rounds, highlights, editorial data, invitations and join requests, with
 * each nested object parsed by Jackson into its own VO. Fields marked @JsonIgnore hold client-side
 * values (current item, owner flag, highlight pictures) that are never read from JSON and are set
 * only through setters. The accessors return the stored lists themselves, so changes made by
 * callers affect this object.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LeagueDetailsVO implements Serializable {

    /**
     * Client-side value that is never parsed; it starts at 0.
     */
    @JsonIgnore
    private int currentItem;

    @JsonProperty("liga")
    private LeagueVO leagueVO;

    @JsonProperty("time_dono")
    private TeamVO ownerTeamVO;

    @JsonProperty("amigos")
    private List<TeamVO> friendsTeamVOList;

    /**
     * Parsed into a map from round number to matchups, sorted in ascending round order.
     */
    @JsonProperty("chaves_mata_mata")
    private KnockoutKeysVO knockoutKeysVO;

    @JsonProperty("destaques")
    private HighlightsVO highlightsVO;

    /**
     * Bound from membro; a missing key leaves it false.
     */
    @JsonProperty("membro")
    private boolean isMember;

    /**
     * Only setOwner writes it; this class exposes no getter for it.
     */
    @JsonIgnore
    private boolean isOwner;

    @JsonProperty("info_editorial")
    private EditorialVO editorialVO;

    /**
     * Parsed from time_usuario, separately from ownerTeamVO and from the teams in teamVOList.
     */
    @JsonProperty("time_usuario")
    private TeamVO myRankingTeam;

    @JsonProperty("times")
    private List<TeamVO> teamVOList;

    /**
     * convites_enviados and pedidos both map to LeagueInvitationVO lists, so the two kinds share
     * one shape.
     */
    @JsonProperty("convites_enviados")
    private List<LeagueInvitationVO> leagueInvitationVOList;

    /**
     * Never parsed; null until setParticipantsHighlightsPicture is called.
     */
    @JsonIgnore
    private List<String> participantsHighlightsPicture;

    /**
     * Primitive int, so a missing or null key gives 0.
     */
    @JsonProperty("convite_pendente_id")
    private int pendingInviteId;

    @JsonProperty("pedidos")
    private List<LeagueInvitationVO> requests;

    public int getCurrentItem() {
        return currentItem;
    }

    public EditorialVO getEditorialVO() {
        return editorialVO;
    }

    public List<TeamVO> getFriendsTeamVOList() {
        return friendsTeamVOList;
    }

    public HighlightsVO getHighlightsVO() {
        return highlightsVO;
    }

    public KnockoutKeysVO getKnockoutKeysVO() {
        return knockoutKeysVO;
    }

    public List<LeagueInvitationVO> getLeagueInvitationVOList() {
        return leagueInvitationVOList;
    }

    public LeagueVO getLeagueVO() {
        return leagueVO;
    }

    public TeamVO getMyRankingTeam() {
        return myRankingTeam;
    }

    public TeamVO getOwnerTeamVO() {
        return ownerTeamVO;
    }

    public List<String> getParticipantsHighlightsPicture() {
        return participantsHighlightsPicture;
    }

    public int getPendingInviteId() {
        return pendingInviteId;
    }

    public List<LeagueInvitationVO> getRequests() {
        return requests;
    }

    public List<TeamVO> getTeamVOList() {
        return teamVOList;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public void setEditorialVO(EditorialVO editorialVO) {
        this.editorialVO = editorialVO;
    }

    public void setFriendsTeamVOList(List<TeamVO> friendsTeamVOList) {
        this.friendsTeamVOList = friendsTeamVOList;
    }

    public void setHighlightsVO(HighlightsVO highlightsVO) {
        this.highlightsVO = highlightsVO;
    }

    public void setKnockoutKeysVO(KnockoutKeysVO knockoutKeysVO) {
        this.knockoutKeysVO = knockoutKeysVO;
    }

    public void setLeagueInvitationVOList(List<LeagueInvitationVO> leagueInvitationVOList) {
        this.leagueInvitationVOList = leagueInvitationVOList;
    }

    public void setLeagueVO(LeagueVO leagueVO) {
        this.leagueVO = leagueVO;
    }

    /**
     * Writes the same field that Jackson binds from membro.
     */
    public void setMember(boolean isMember) {
        this.isMember = isMember;
    }

    public void setMyRankingTeam(TeamVO myTeamVO) {
        myRankingTeam = myTeamVO;
    }

    public void setOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public void setOwnerTeamVO(TeamVO ownerTeamVO) {
        this.ownerTeamVO = ownerTeamVO;
    }

    public void setParticipantsHighlightsPicture(List<String> participantsHighlightsPicture) {
        this.participantsHighlightsPicture = participantsHighlightsPicture;
    }

    public void setPendingInviteId(int pendingInviteId) {
        this.pendingInviteId = pendingInviteId;
    }

    public void setRequests(List<LeagueInvitationVO> requests) {
        this.requests = requests;
    }

    public void setTeamVOList(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }
}
