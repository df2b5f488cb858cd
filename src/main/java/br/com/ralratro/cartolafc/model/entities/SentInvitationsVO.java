/*
 * Maps a sent league invitation from JSON: the message id from "mensagem_id", the invited team
 * from "time" and the league from "liga". Unknown keys are ignored. It is Serializable, so Java
 * serialization also needs TeamVO and LeagueVO to be serializable.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SentInvitationsVO implements Serializable {

    private static final long serialVersionUID = -3334507435140363396L;

    @JsonProperty("mensagem_id")
    private int messageId;

    @JsonProperty("time")
    private TeamVO teamVO;

    @JsonProperty("liga")
    private LeagueVO leagueVO;



    /**
     * Jackson uses this constructor; messageId stays 0 and both references stay null until their
     * keys are read.
     */
    public SentInvitationsVO() {
    }


    public SentInvitationsVO(int messageId, TeamVO teamVO, LeagueVO leagueVO) {
        this.messageId = messageId;
        this.teamVO = teamVO;
        this.leagueVO = leagueVO;
    }


    /**
     * Jackson skips static methods, so this accessor adds no JSON property.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public TeamVO getTeamVO() {
        return teamVO;
    }

    public void setTeamVO(TeamVO teamVO) {
        this.teamVO = teamVO;
    }

    public LeagueVO getLeagueVO() {
        return leagueVO;
    }

    public void setLeagueVO(LeagueVO leagueVO) {
        this.leagueVO = leagueVO;
    }
}
