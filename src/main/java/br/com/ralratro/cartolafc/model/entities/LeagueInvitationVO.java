/*
 * Pairs a message id with the team and league involved in an invitation or join request;
 * LeagueDetailsVO and LeagueInviteVO hold lists of it.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LeagueInvitationVO implements Serializable {

	/**
	 * A fixed serial id for Java serialization.
	 */
	private static final long serialVersionUID = -3334507435140363396L;

	@JsonProperty("mensagem_id")
	private int messageId;

	@JsonProperty("time")
	private TeamVO teamVO;

	@JsonProperty("liga")
	private LeagueVO leagueVO;

	/**
	 * No-arg constructor that Jackson uses before filling the annotated fields.
	 */
	public LeagueInvitationVO() {
	}

	/**
	 * Builds an invitation in code; super() only calls Object's constructor.
	 */
	public LeagueInvitationVO(int messageId, TeamVO teamVO, LeagueVO leagueVO) {
		super();
		this.messageId = messageId;
		this.teamVO = teamVO;
		this.leagueVO = leagueVO;
	}

	public LeagueVO getLeagueVO() {
		return leagueVO;
	}

	public int getMessageId() {
		return messageId;
	}

	public TeamVO getTeamVO() {
		return teamVO;
	}

	public void setLeagueVO(LeagueVO leagueVO) {
		this.leagueVO = leagueVO;
	}

	public void setMessageId(int messageId) {
		this.messageId = messageId;
	}

	public void setTeamVO(TeamVO teamVO) {
		this.teamVO = teamVO;
	}

}
