/*
 * Jackson reads a JSON object into this holder and binds its "times" array to a list of TeamVO,
 * skipping every other key. If "times" is missing, the list is null. Unlike the nearby holders,
 * this class is not Serializable.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FacebookTeamsVO {

	@JsonProperty("times")
	private List<TeamVO> teamVOList;

	public FacebookTeamsVO() {
	}

	public List<TeamVO> getTeamVOList() {
		return teamVOList;
	}

	public void setTeamVOList(List<TeamVO> teamVOList) {
		this.teamVOList = teamVOList;
	}

}
