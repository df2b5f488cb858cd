/*
 * Holds one team's data as a Jackson-mapped value object. JSON keys named in @JsonProperty fill
 * the matching fields, while @JsonIgnore fields are filled only by app code after parsing, such as
 * display strings, list flags and computed totals. equals and hashCode rest on teamId and teamName
 * alone, so collections treat two instances with those values equal as the same team, whatever
 * their other fields hold. clone copies field by field into a new instance and shares the nested
 * objects. inviteState takes the int constants declared here, and only lint checks them, through
 * InviteState.
 */
package br.com.ralratro.cartolafc.model.entities;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Keys in the JSON that match no field are skipped instead of making Jackson throw, so extra keys
 * in a payload don't break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TeamVO implements Serializable {
	
	/**
	 * A fixed serialVersionUID keeps Java-serialized instances readable after compatible edits to
	 * the class; changing it makes earlier serialized copies fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 7463764354599245905L;

	/**
	 * This IntDef is kept only in source, so lint flags ints other than the three constants
	 * wherever InviteState marks a parameter or return value; at runtime any int is still
	 * accepted.
	 */
	@IntDef({INVITE_STATE_EMPTY,INVITE_STATE_CONFIRMED , INVITE_STATE_DOUBT})
	@Retention(RetentionPolicy.SOURCE)
	public @interface InviteState{}

	/**
	 * These values go in inviteState; the no-arg and six-argument constructors both start it at
	 * INVITE_STATE_CONFIRMED.
	 */
	public static final int INVITE_STATE_EMPTY = 0;

	public static final int INVITE_STATE_CONFIRMED = 1;

	public static final int INVITE_STATE_DOUBT = 2;

	/**
	 * Each mapped field takes the value of its named key when that key is present. A missing key
	 * leaves the Java default, so int fields read 0 and booleans false, while the boxed Integer
	 * and Double fields stay null and callers must null-check them before unboxing.
	 */
	@JsonProperty("nome")
	private String teamName;
	
	@JsonProperty("nome_elravex")
	private String playerName;
	
	@JsonProperty("clube_id")
	private int clubId;
	
	@JsonProperty("patrocinador2_id")
	private int sponsorArmId;
	
	@JsonProperty("patrocinador1_id")
	private int sponsorChestId;

	@JsonProperty("simplificado")
	private boolean isSimplified;
	
	@JsonProperty("time_id")
	private int teamId;

	@JsonProperty("ranking")
	private RankingVO rankingVO;
	
	@JsonProperty("temporada_inicial")
	private Integer firstSeason;
	
	/**
	 * clubName is skipped by JSON in both directions and stays null until setClubName is called.
	 */
	@JsonIgnore
	private String clubName;
	
	@JsonProperty("tipo_escudo")
	private int typeShield;
	
	@JsonProperty("tipo_camisa")
	private int typeShirt;
	
	@JsonProperty("tipo_estampa_camisa")
	private int typePrintShirt;
	
	@JsonProperty("tipo_estampa_escudo")
	private int typePrintShield;

	@JsonProperty("tipo_adorno")
	private int typeDecoration;

	@JsonProperty("esquema_id")
	private int schemeId;

	@JsonProperty("assinante")
	private boolean isPro;

	/**
	 * The "variacao" object is parsed into a VariationVO through that class's own mappings; if the
	 * key is missing, the field stays null.
	 */
	@JsonProperty("variacao")
	private VariationVO variationVO;

	@JsonProperty("patrimonio")
	private Double patrimony;

	@JsonProperty("pontos")
	private PointsVO pointsVO;

	@JsonProperty("rodada_time_id")
	private Integer roundTeamId;

	@JsonProperty("cor_camisa")
	private String colorShirt;

	@JsonProperty("cor_fundo_escudo")
	private String colorBackgroundShield;

	@JsonProperty("cor_borda_escudo")
	private String colorBorderShield;

	@JsonProperty("cor_primaria_estampa_escudo")
	private String colorPrimaryPrintShield;

	@JsonProperty("cor_secundaria_estampa_escudo")
	private String colorSecondaryPrintShield;

	@JsonProperty("cor_primaria_estampa_camisa")
	private String colorPrimaryPrintShirt;

	@JsonProperty("cor_secundaria_estampa_camisa")
	private String colorSecondaryPrintShirt;

	@JsonProperty("slug")
	private String teamSlug;

	@JsonProperty("foto_perfil")
	private String profilePicture;

	@JsonProperty("url_escudo_png")
	private String shieldPicture;

	@JsonProperty("url_camisa_png")
	private String teamShirtImage;

	@JsonProperty("sorteio_pro_num")
	private String raffleProToken;

	@JsonIgnore
	private String schemeName;

	@JsonIgnore
	private String lordeTiaTitle;

	@JsonIgnore
	private String lordeTiaSubTitle;

	@JsonIgnore
	private String points;

	@JsonIgnore
	private String position;

	/**
	 * By convention this holds one of the INVITE_STATE_ constants, but it is a plain int, so only
	 * lint on the annotated accessors keeps other values out.
	 */
	@JsonIgnore
	private int inviteState;

	@JsonIgnore
	private boolean isDisabled;

	/**
	 * The team's status in a league's list (the older invited list keeps status 1).
	 */
	@JsonProperty("status")
	private int status;

	@JsonIgnore
	private boolean isBlocked;

	@JsonIgnore
	private boolean checked;

	/**
	 * teamPartial, totalRankingValue and scoredAthletes are boxed, so they stay null until set,
	 * and unboxing them while null throws NullPointerException.
	 */
	@JsonIgnore
	private Double teamPartial;
	@JsonIgnore
	private Double totalRankingValue;
	@JsonIgnore
	private Integer scoredAthletes;
	@JsonIgnore
	private String sponsorChestName;
	@JsonIgnore
	private String sponsorArmName;


	/**
	 * Jackson builds instances through this constructor, and inviteState is never mapped from
	 * JSON, so every parsed team ends up CONFIRMED.
	 */
	public TeamVO(){
		inviteState = INVITE_STATE_CONFIRMED;
	}

	/**
	 * Builds a team from local values without JSON. teamId stays 0 and all other fields keep their
	 * defaults, so two teams built this way are equal whenever their teamName matches.
	 */
	public TeamVO(@NonNull String playerName, @NonNull String teamName, int clubId, int sponsorArm, int sponsorChest, boolean isSimplified){
		this.inviteState = INVITE_STATE_CONFIRMED;
		this.playerName = playerName;
		this.teamName = teamName;
		this.clubId = clubId;
		this.sponsorArmId = sponsorArm;
		this.sponsorChestId = sponsorChest;
		this.isSimplified = isSimplified;
	}

	/**
	 * Creates an otherwise empty team with the given invite state. teamName is null and teamId is
	 * 0, so any two such instances are equal and hash alike, whatever their inviteState.
	 */
	public TeamVO(@InviteState int inviteState){
		this.inviteState = inviteState;
	}

	//getters
	public String getLordeTiaSubTitle() {
		return lordeTiaSubTitle;
	}
	public String getLordeTiaTitle() {
		return lordeTiaTitle;
	}
	public int getClubId() {
		return clubId;
	}
	public String getClubName() {
		return clubName;
	}
	public String getColorBackgroundShield() {
		return colorBackgroundShield;
	}
	public String getColorBorderShield() {
		return colorBorderShield;
	}
	public String getColorPrimaryPrintShield() {
		return colorPrimaryPrintShield;
	}
	public String getColorPrimaryPrintShirt() {
		return colorPrimaryPrintShirt;
	}
	public String getColorSecondaryPrintShield() {
		return colorSecondaryPrintShield;
	}
	public String getColorSecondaryPrintShirt() {
		return colorSecondaryPrintShirt;
	}
	public String getColorShirt() {
		return colorShirt;
	}
	public Integer getFirstSeason() {
		return firstSeason;
	}
	public @InviteState int getInviteState() {
		return inviteState;
	}

	public Double getPatrimony() {
		return patrimony;
	}

	public String getPlayerName() {
		return playerName;
	}

	public String getPoints() {
		return points;
	}

	public PointsVO getPointsVO() {
		return pointsVO;
	}

	public String getPosition() {
		return position;
	}

	public String getProfilePicture() {
		return profilePicture;
	}

    public String getRaffleProToken() {
        return raffleProToken;
    }

    public RankingVO getRankingVO() {
		return rankingVO;
	}

	public Integer getRoundTeamId() {
		return roundTeamId;
	}

	public int getSchemeId() {
		return schemeId;
	}

	public String getSchemeName() {
		return schemeName;
	}

	public Integer getScoredAthletes() {
		return scoredAthletes;
	}

	public String getShieldPicture() {
		return shieldPicture;
	}

	public int getSponsorArmId() {
		return sponsorArmId;
	}

	public String getSponsorArmName() {
		return sponsorArmName;
	}

	public int getSponsorChestId() {
		return sponsorChestId;
	}

	public String getSponsorChestName() {
		return sponsorChestName;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getTeamId() {
		return teamId;
	}

    public String getTeamName() {
        return teamName;
    }

    public Double getTeamPartial() {
        return teamPartial;
    }

    public String getTeamShirtImage() {
		return teamShirtImage;
	}

	public String getTeamSlug() {
		return teamSlug;
	}
	public Double getTotalRankingValue() {
		return totalRankingValue;
	}

    public int getTypeDecoration() {
        return typeDecoration;
    }

    public int getTypePrintShield() {
        return typePrintShield;
    }

    public int getTypePrintShirt() {
        return typePrintShirt;
    }

    public int getTypeShield() {
        return typeShield;
    }

    public int getTypeShirt() {
        return typeShirt;
    }

    public VariationVO getVariationVO() {
		return variationVO;
	}

	public boolean isBlocked() {
		return isBlocked;
	}

	public boolean isChecked() {
		return checked;
	}

	public boolean isDisabled() {
		return isDisabled;
	}

	public boolean isPro() {
		return isPro;
	}

	public boolean isSimplified() {
		return isSimplified;
	}

	public void setBlocked(boolean blocked) {
		isBlocked = blocked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	public void setLordeTiaSubTitle(String lordeTiaSubTitle) {
		this.lordeTiaSubTitle = lordeTiaSubTitle;
	}
	public void setLordeTiaTitle(String lordeTiaTitle) {
		this.lordeTiaTitle = lordeTiaTitle;
	}
	public void setClubId(int clubId) {
		this.clubId = clubId;
	}
	public void setClubName(String clubName) {
		this.clubName = clubName;
	}
	public void setColorBackgroundShield(String colorBackgroundShield) {
		this.colorBackgroundShield = colorBackgroundShield;
	}
	public void setColorBorderShield(String colorBorderShield) {
		this.colorBorderShield = colorBorderShield;
	}
	public void setColorPrimaryPrintShield(String colorPrimaryPrintShield) {
		this.colorPrimaryPrintShield = colorPrimaryPrintShield;
	}
	public void setColorPrimaryPrintShirt(String colorPrimaryPrintShirt) {
		this.colorPrimaryPrintShirt = colorPrimaryPrintShirt;
	}
	public void setColorSecondaryPrintShield(String colorSecondaryPrintShield) {
		this.colorSecondaryPrintShield = colorSecondaryPrintShield;
	}
	public void setColorSecondaryPrintShirt(String colorSecondaryPrintShirt) {
		this.colorSecondaryPrintShirt = colorSecondaryPrintShirt;
	}
	public void setColorShirt(String colorShirt) {
		this.colorShirt = colorShirt;
	}
	public void setDisabled(boolean disabled) {
		isDisabled = disabled;
	}
	public void setFirstSeason(Integer firstSeason) {
		this.firstSeason = firstSeason;
	}
	public void setInviteState(@InviteState int inviteState) {
		this.inviteState = inviteState;
	}
	public void setPatrimony(Double patrimony) {
		this.patrimony = patrimony;
	}
	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
	public void setPoints(String points) {
		this.points = points;
	}
	public void setPointsVO(PointsVO pointsVO) {
		this.pointsVO = pointsVO;
	}

    public void setPosition(String position) {
        this.position = position;
    }

	public void setPro(boolean pro) {
		isPro = pro;
	}
	public void setProfilePicture(String profilePicture) {
		this.profilePicture = profilePicture;
	}

    public void setRaffleProToken(String raffleProToken) {
        this.raffleProToken = raffleProToken;
    }

	public void setRankingVO(RankingVO rankingVO) {
		this.rankingVO = rankingVO;
	}

	public void setRoundTeamId(Integer roundTeamId) {
		this.roundTeamId = roundTeamId;
	}

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }

	public void setSchemeName(String schemeName) {
		this.schemeName = schemeName;
	}
	public void setScoredAthletes(Integer scoredAthletes) {
		this.scoredAthletes = scoredAthletes;
	}
	public void setShieldPicture(String shieldPicture) {
		this.shieldPicture = shieldPicture;
	}
	public void setSimplified(boolean simplified) {
		isSimplified = simplified;
	}
    public void setSponsorArmId(int sponsorArmId) {
		this.sponsorArmId = sponsorArmId;
	}
	public void setSponsorArmName(String sponsorArmName) {
		this.sponsorArmName = sponsorArmName;
	}

    public void setSponsorChestId(int sponsorChestId) {
		this.sponsorChestId = sponsorChestId;
	}
	public void setSponsorChestName(String sponsorChestName) {
		this.sponsorChestName = sponsorChestName;
	}
	public void setTeamId(int teamId) {
		this.teamId = teamId;
	}

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamPartial(Double teamPartial) {
        this.teamPartial = teamPartial;
    }

    public void setTeamShirtImage(String teamShirtImage) {
		this.teamShirtImage = teamShirtImage;
	}

    public void setTeamSlug(String teamSlug) {
        this.teamSlug = teamSlug;
    }

    public void setTotalRankingValue(Double totalRankingValue) {
		this.totalRankingValue = totalRankingValue;
	}

    /**
     * Writes the same field as setTotalRankingValue; both setter names update totalRankingValue.
     */
    public void setTotalValue(Double totalValue) {
		this.totalRankingValue = totalValue;
	}

    public void setTypeDecoration(int typeDecoration) {
        this.typeDecoration = typeDecoration;
    }

    public void setTypePrintShield(int typePrintShield) {
        this.typePrintShield = typePrintShield;
    }

    public void setTypePrintShirt(int typePrintShirt) {
        this.typePrintShirt = typePrintShirt;
    }

    public void setTypeShield(int typeShield) {
        this.typeShield = typeShield;
    }

    public void setTypeShirt(int typeShirt) {
        this.typeShirt = typeShirt;
    }

    public void setVariationVO(VariationVO variationVO) {
		this.variationVO = variationVO;
	}

	/**
	 * Builds a new TeamVO and copies fields one at a time through setters, without calling
	 * super.clone, so no Cloneable or CloneNotSupportedException is involved. Reassigning a field
	 * on the copy leaves the original alone. pointsVO, variationVO and rankingVO are passed as the
	 * same references, though, so changing their contents through the copy also changes the
	 * original.
	 */
	@Override
	public TeamVO clone() {
		
		final TeamVO cloned = new TeamVO();

		cloned.setPointsVO(this.pointsVO);
		cloned.setVariationVO(this.variationVO);
		cloned.setRankingVO(this.rankingVO);
		cloned.setTeamId(this.teamId);
		cloned.setTypeShield(this.typeShield);
		cloned.setSponsorChestId(this.sponsorChestId);
		cloned.setSponsorArmId(this.sponsorArmId);
		cloned.setTypeShirt(this.typeShirt);
		cloned.setTypePrintShirt(this.typePrintShirt);
		cloned.setTypePrintShield(this.typePrintShield);
		cloned.setStatus(this.status);
		cloned.setClubId(this.clubId);
		cloned.setTypeDecoration(this.typeDecoration);
		cloned.setSchemeId(this.schemeId);
		cloned.setPro(this.isPro);
		cloned.setSimplified(this.isSimplified);
		cloned.setPatrimony(this.patrimony);
		cloned.setRoundTeamId(this.roundTeamId);
		cloned.setColorBackgroundShield(this.colorBackgroundShield);
		cloned.setColorBorderShield(this.colorBorderShield);
		cloned.setColorPrimaryPrintShield(this.colorPrimaryPrintShield);
		cloned.setColorSecondaryPrintShield(this.colorSecondaryPrintShield);
		cloned.setColorShirt(this.colorShirt);
		cloned.setColorPrimaryPrintShirt(this.colorPrimaryPrintShirt);
		cloned.setColorSecondaryPrintShirt(this.colorSecondaryPrintShirt);
		cloned.setTeamSlug(this.teamSlug);
		cloned.setProfilePicture(this.profilePicture);
		cloned.setTeamName(this.teamName);
		cloned.setPlayerName(this.playerName);
		cloned.setShieldPicture(this.shieldPicture);
		cloned.setTeamShirtImage(this.teamShirtImage);
        cloned.setRaffleProToken(this.raffleProToken);
		cloned.setSchemeName(this.schemeName);
		cloned.setLordeTiaTitle(this.lordeTiaTitle);
		cloned.setLordeTiaSubTitle(this.lordeTiaSubTitle);
		cloned.setPoints(this.points);
		cloned.setPosition(this.position);
		// inviteState must be copied here because the no-arg constructor has already set it to
		// CONFIRMED; without this line a DOUBT or EMPTY team would come back CONFIRMED.
		cloned.setInviteState(this.inviteState);
		cloned.setDisabled(this.isDisabled);
		cloned.setBlocked(this.isBlocked);
		cloned.setChecked(this.checked);
		cloned.setTeamPartial(this.teamPartial);
		cloned.setTotalRankingValue(this.totalRankingValue);
		cloned.setScoredAthletes(this.scoredAthletes);
		
		return cloned;
		
	}

	/**
	 * The hash mixes only teamId and teamName, the same fields equals compares, so equal teams
	 * hash alike. For example, teamId 5 with a null name gives 31*(31*1+5)+0 = 1116. Changing
	 * either field while the object is a HashMap key or HashSet member leaves it under its old
	 * hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + teamId;
		result = prime * result + ((teamName == null) ? 0 : teamName.hashCode());
		return result;
	}

	/**
	 * Two teams are equal when their teamId and teamName both match, and two null names count as a
	 * match. Points, status and all display fields are ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing getClass instead of using instanceof means a subclass instance never equals a
		// plain TeamVO, even with the same id and name.
		if (getClass() != obj.getClass())
			return false;
		TeamVO other = (TeamVO) obj;
		if (teamId != other.teamId)
			return false;
		if (teamName == null) {
			if (other.teamName != null)
				return false;
		} else if (!teamName.equals(other.teamName))
			return false;
		return true;
	}

	/**
	 * Gives a short debug form. For example, teamId 7 with name Alpha prints {ID is: 7; name is:
	 * Alpha}, and a null name prints as null.
	 */
	@Override
	public String toString() {
		return "{ID is: " + this.teamId + "; name is: " + this.teamName + "}";
	}
	
	
	
}
