/*
 * Holds one league's editorial and sponsorship data, parsed by Jackson from the API's
 * Portuguese-keyed JSON, plus three client-side flags (selected, enable, hasPrize) that the JSON
 * annotations do not cover. Each annotated field is bound from its named key, and unknown keys are
 * dropped rather than failing the parse. The getters and setters are plain accessors, and clone
 * builds a new instance by copying every field through the setters.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Skipping unknown keys lets the API add fields without breaking the parsing of this object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EditorialVO implements Serializable {

	@JsonProperty("liga_id")
	private int id;

	@JsonProperty("nome")
	private String leagueName;

	@JsonProperty("tipo_ranking")
	private String rankingType;

	@JsonProperty("destaque")
	private boolean highlight;

	/**
	 * Boxed, so a missing or null key leaves it null instead of forcing 0.
	 */
	@JsonProperty("servico_glive")
	private Integer serviceId;

	@JsonProperty("descricao")
	private String description;

	@JsonProperty("nome_patrocinador")
	private String sponsorName;
	
	@JsonProperty("optin")
	private boolean optIn;

	@JsonProperty("url_termo_uso")
	private String rule;

	@JsonProperty("url_link")
	private String link;

	@JsonProperty("img_marca_patrocinador_png")
	private String sponsorBrandImage;

	@JsonProperty("img_background")
	private String background;

	/**
	 * Nested sponsor cards; this is null when the key is absent, not an empty list.
	 */
	@JsonProperty("cards")
	private List<SponsorCardVO> sponsorCardList;

	private boolean selected, enable = true, hasPrize;
	
	public String getBackground() {
		return background;
	}

	public String getDescription() {
		return description;
	}

	public int getId() {
		return id;
	}

	public String getLeagueName() {
		return leagueName;
	}

	public String getLink() {
		return link;
	}

	public String getRankingType() {
		return rankingType;
	}

	public String getRule() {
		return rule;
	}

	public Integer getServiceId() {
		return serviceId;
	}

	public String getSponsorBrandImage() {
		return sponsorBrandImage;
	}
	
	public List<SponsorCardVO> getSponsorCardList() {
		return sponsorCardList;
	}

	public String getSponsorName() {
		return sponsorName;
	}

	public boolean isEnable() {
		return enable;
	}

	public boolean isHasPrize() {
		return hasPrize;
	}

	public boolean isHighlight() {
		return highlight;
	}

	public boolean isOptIn() {
		return optIn;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setHasPrize(boolean hasPrize) {
		this.hasPrize = hasPrize;
	}

	public void setHighlight(boolean highlight) {
		this.highlight = highlight;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLeagueName(String leagueName) {
		this.leagueName = leagueName;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setOptIn(boolean optIn) {
		this.optIn = optIn;
	}

	public void setRankingType(String rankingType) {
		this.rankingType = rankingType;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setServiceId(Integer serviceId) {
		this.serviceId = serviceId;
	}

	public void setSponsorBrandImage(String sponsorBrandImage) {
		this.sponsorBrandImage = sponsorBrandImage;
	}

	public void setSponsorCardList(List<SponsorCardVO> sponsorCardList) {
		this.sponsorCardList = sponsorCardList;
	}

	public void setSponsorName(String sponsorName) {
		this.sponsorName = sponsorName;
	}

	/**
	 * Builds the copy field by field with setters instead of calling super.clone, so the class
	 * needs no Cloneable and no CloneNotSupportedException is thrown. The copy is shallow:
	 * sponsorCardList is the same list object, so adding or removing cards through one instance
	 * shows in the other, while the string and primitive fields are independent.
	 */
	@Override
	public EditorialVO clone() {
		EditorialVO copy = new EditorialVO();
		copy.setId(id);
		copy.setLeagueName(leagueName);
		copy.setRankingType(rankingType);
		copy.setSponsorBrandImage(sponsorBrandImage);
		copy.setHighlight(highlight);
		copy.setServiceId(serviceId);
		copy.setDescription(description);
		copy.setSponsorName(sponsorName);
		copy.setOptIn(optIn);
		copy.setRule(rule);
		copy.setLink(link);
		copy.setBackground(background);
		copy.setSponsorCardList(sponsorCardList);
		copy.setSelected(selected);
		copy.setEnable(enable);
		copy.setHasPrize(hasPrize);
		return copy;
	}
}
