/*
 * Gathers ClubVO entries from a JSON object whose property names vary: Jackson hands each property
 * without a matching setter to the any-setter, which appends its value to the list.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ClubsVO implements Serializable {

	private static final long serialVersionUID = 1691316879042296342L;
	
	private List<ClubVO> clubVOList = new ArrayList<ClubVO>();
	
	public ClubsVO() {
		super();
	}	
	
	public ClubsVO(List<ClubVO> clubVOList) {
		super();
		this.clubVOList = clubVOList;
	}

	public List<ClubVO> getClubVOList() {
		return clubVOList;
	}

	public void setClubVOList(List<ClubVO> clubVOList) {
		this.clubVOList = clubVOList;
	}	
	
	/**
	 * The property name is discarded and values are appended in the order Jackson meets them; a
	 * repeated value is added again.
	 */
	@JsonAnySetter
    public void setDynamicCommandClass(String name, ClubVO value) {
       clubVOList.add(value);
    }	
}
