/*
 * Wraps the "ligas" array of a leagues response as a list of LeagueVO. The list is null until
 * Jackson or setLeagueVOList fills it, and unknown keys are skipped.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyLeaguesVO implements Serializable {

	private static final long serialVersionUID = 7322217581697784295L;

	@JsonProperty("ligas")
	private List<LeagueVO> leagueVOList;

	public MyLeaguesVO() {
	}

	public List<LeagueVO> getLeagueVOList() {
		return leagueVOList;
	}

	public void setLeagueVOList(List<LeagueVO> leagueVOList) {
		this.leagueVOList = leagueVOList;
	}
}
