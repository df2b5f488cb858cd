/*
 * Mutable league state read from Portuguese JSON keys: join requests, sent invitations, member
 * teams, the owner team, the league object, a pending invite and its id, membership, the knockout
 * keys and the user's knockout team. daysRemaining and isOwner have no key annotation and are set
 * by callers. Missing keys leave reference fields null, ints and longs 0 and booleans false.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Base league payload extended by LordeTiaVO and LeaguePosRaffleVO. Unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LeagueKnockoutVO implements Serializable {

    private static final long serialVersionUID = 2473059631979578680L;

    /**
     * Requests and sent invitations share the element type SentInvitationsVO but come from
     * different JSON keys.
     */
    @JsonProperty(value = "pedidos")
    private List<SentInvitationsVO> requests;

    @JsonProperty(value = "convites_enviados")
    private List<SentInvitationsVO> sentInvitationsVO;

    @JsonProperty(value = "times")
    private List<TeamVO> teamVOList;

    @JsonProperty(value = "time_dono")
    private TeamVO ownerTeamVO;

    @JsonProperty(value = "liga")
    private LeagueVO leagueVO;

    @JsonProperty(value = "convite_pendente")
    private boolean pendingInvite;

    /**
     * This stays 0 when the key is absent, so read it together with pendingInvite.
     */
    @JsonProperty(value = "convite_pendente_id")
    private int pendingInviteId;

    /**
     * LordeTiaVO overrides isMember/setMember with its own field, so for that subclass these
     * base methods are bypassed.
     */
    @JsonProperty(value = "membro")
    private boolean isMember;

    /**
     * This has no JSON key; it stays 0 until setDaysRemaining is called.
     */
    private long daysRemaining;

    /**
     * No key annotation here either; it is written through setOwner or setIsOwner.
     */
    private boolean isOwner;

    /**
     * Null when the key is absent, so callers check before reading the knockout keys.
     */
    @JsonProperty(value = "chaves_mata_mata")
    private KnockoutKeysVO knockoutKeysVO;

    @JsonProperty(value = "time_usuario_mata_mata")
    private TeamVO knockoutTeamVO;

    public boolean isOwner() {
        return isOwner;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    /**
     * Writes the same field as setOwner, so either setter name has the same effect.
     */
    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public LeagueVO getLeagueVO() {
        return leagueVO;
    }

    public void setLeagueVO(LeagueVO leagueVO) {
        this.leagueVO = leagueVO;
    }

    public TeamVO getOwnerTeamVO() {
        return ownerTeamVO;
    }

    public void setOwnerTeamVO(TeamVO ownerTeamVO) {
        this.ownerTeamVO = ownerTeamVO;
    }

    public List<TeamVO> getTeamVOList() {
        return teamVOList;
    }

    public void setTeamVOList(List<TeamVO> teamVOList) {
        this.teamVOList = teamVOList;
    }

    public List<SentInvitationsVO> getSentInvitationsVO() {
        return sentInvitationsVO;
    }

    public void setSentInvitationsVO(List<SentInvitationsVO> sentInvitationsVO) {
        this.sentInvitationsVO = sentInvitationsVO;
    }

    public long getDaysRemaining() {
        return daysRemaining;
    }

    public void setDaysRemaining(long daysRemaining) {
        this.daysRemaining = daysRemaining;
    }

    public KnockoutKeysVO getKnockoutKeysVO() {
        return knockoutKeysVO;
    }

    public void setKnockoutKeysVO(KnockoutKeysVO knockoutKeysVO) {
        this.knockoutKeysVO = knockoutKeysVO;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public boolean isPendingInvite() {
        return pendingInvite;
    }

    public void setPendingInvite(boolean pendingInvite) {
        this.pendingInvite = pendingInvite;
    }

    public int getPendingInviteId() {
        return pendingInviteId;
    }

    public void setPendingInviteId(int pendingInviteId) {
        this.pendingInviteId = pendingInviteId;
    }

    public List<SentInvitationsVO> getRequests() {
        return requests;
    }

    public void setRequests(List<SentInvitationsVO> requests) {
        this.requests = requests;
    }

    public TeamVO getKnockoutTeamVO() {
        return knockoutTeamVO;
    }

    /**
     * Stores the user's knockout-stage team, which comes from time_usuario_mata_mata and is
     * separate from the owner team and the team list.
     */
    public void setKnockoutTeamVO(TeamVO knockoutTeamVO) {
        this.knockoutTeamVO = knockoutTeamVO;
    }
}
