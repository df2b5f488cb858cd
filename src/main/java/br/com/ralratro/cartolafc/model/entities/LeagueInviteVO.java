/*
 * Holds two lists from the API, received invitations (convites) and sent requests (pedidos), both
 * made of LeagueInvitationVO. There are no setters, so Jackson writes the annotated private fields
 * directly.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LeagueInviteVO implements Serializable {

	@JsonProperty("pedidos")
	private List<LeagueInvitationVO> sentRequestsVO;

	@JsonProperty("convites")
	private List<LeagueInvitationVO> leagueInvitationVO;

	public LeagueInviteVO() {
	}

	/**
	 * Takes invitations first and sent requests second, the reverse of the field declaration
	 * order.
	 */
	public LeagueInviteVO(List<LeagueInvitationVO> leagueInvitationVO, List<LeagueInvitationVO> sentRequestsVO) {
		this.leagueInvitationVO = leagueInvitationVO;
		this.sentRequestsVO = sentRequestsVO;
	}

	public List<LeagueInvitationVO> getLeagueInvitationVO() {
		return leagueInvitationVO;
	}

	public List<LeagueInvitationVO> getSentRequestsVO() {
		return sentRequestsVO;
	}

}
