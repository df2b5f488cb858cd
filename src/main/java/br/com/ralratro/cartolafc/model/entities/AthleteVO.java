/*
 * Serializable athlete record that Jackson fills from Portuguese-named JSON properties, skipping
 * unknown ones, alongside fields marked @JsonIgnore that the app sets through setters. Equality
 * and hash code rest only on athleteId, so records for the same athlete match in sets and maps
 * whatever their other fields hold. clone builds a fresh instance field by field, sharing nested
 * objects and the scout list rather than copying them. The int constants and the two
 * source-retained annotations only supply values and markers; nothing in the class checks them.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class AthleteVO implements Serializable, Cloneable {

    /**
     * These codes are not read anywhere in this class; setType and setHighlightType store any int
     * without checking it against them.
     */
    public static final int CAPTAIN = 1111;

    public static final int HIGHEST_SCORE = 2222;

    public static final int LOWEST_SCORE = 3333;

    public static final int MOST_PICKED = 4444;

    public static final int EMPTY = 4040;

    public static final String PICTURE_ATHLETE_FORMAT_FROM = "FORMATO";

    public static final String PICTURE_ATHLETE_FORMATTO = "220x220";

    /**
     * These status-named codes are never compared in this class either; setStatusId stores any
     * int.
     */
    public static final int SUSPENDED = 3;

    public static final int DOUBT = 2;

    public static final int BRUISED = 5;

    public static final int NULL = 6;

    public static final int PROBABLE = 7;

    /**
     * Changing this value makes Java serialization reject instances written with the old one.
     */
    private static final long serialVersionUID = 4142465175624645833L;
    /* Fields populated from JSON */
    @JsonProperty("nome")
    private String name;
    @JsonProperty("apelido")
    private String nickname;
    @JsonProperty("atleta_id")
    private int athleteId;
    @JsonProperty("foto")
    private String picture;
    @JsonProperty("posicao_id")
    private
    @PositionVO.Type
    int positionId;
    @JsonProperty("clube_id")
    private int clubId;
    /**
     * Boxed Double and Integer fields stay null when the JSON omits them, while primitive ones
     * such as priceNum and gamesNum fall back to 0, so callers unboxing those getters must handle
     * null.
     */
    @JsonProperty("pontos_num")
    private Double pointsNum;
    @JsonProperty("partida")
    private MatchVO matchVO;
    @JsonProperty("pontuacao")
    private Double pointsNumScored;
    @JsonProperty("scout")
    private ScoutVO scoutVO;
    /**
     * Not read from JSON; the two club objects are set only through setHouseClubVO and
     * setVisitingClubVO.
     */
    @JsonIgnore
    private ClubVO houseClubVO;
    @JsonIgnore
    private ClubVO visitingClubVO;
    @JsonProperty("status_id")
    private int statusId;
    @JsonProperty("apelido_abreviado")
    private String shortName;
    @JsonProperty("preco_num")
    private double priceNum;
    @JsonProperty("variacao_num")
    private double variationNum;
    @JsonProperty("media_num")
    private Double averageNum;
    @JsonProperty("jogos_num")
    private int gamesNum;
    @JsonProperty("rodada_id")
    private Integer roundId;
    /**
     * Deprecated and ignored by Jackson, so it changes only through its accessors and clone.
     */
    @Deprecated
    @JsonIgnore
    private Double partialPoints;

    /* Fields populated by the application */
    @JsonIgnore
    private String positionAbbreviation;
    @JsonIgnore
    private String shield;
    private int picks;
    @JsonIgnore
    private int type;
    @JsonIgnore
    private boolean expanded;
    @JsonIgnore
    private List<ChildScoutVO> childScoutVOs;
    @JsonIgnore
    private String clubName;
    @JsonIgnore
    private String positionName;
    @JsonIgnore
    private boolean isCaptain;
    @JsonIgnore
    private int highlightType;
    @JsonIgnore
    private String statusName;
    @JsonIgnore
    private boolean sold;
    @JsonIgnore
    private boolean enabledToBuy;
    @JsonIgnore
    private boolean hasPlayed;

    public AthleteVO() {
    }

    /**
     * Leaves every field but type at its default, including athleteId at 0.
     */
    public AthleteVO(int type) {
        this.type = type;
    }

    public AthleteVO(@PositionVO.Type int positionId, int type) {
        this.positionId = positionId;
        this.type = type;
    }

    public AthleteVO(@PositionVO.Type int positionId, String positionName, int type) {
        this.positionId = positionId;
        this.positionName = positionName;
        this.type = type;
    }

    /**
     * An empty slot of the older market's line-up: a position's name and id, no athlete.
     */
    public AthleteVO(String positionName, @PositionVO.Type int positionId) {
        this.positionName = positionName;
        this.positionId = positionId;
    }

    /**
     * Argument order picks the overload: (int, String) lands here as club id and name, while
     * (String, int) goes to the position constructor above, so swapped arguments still compile but
     * fill other fields.
     */
    public AthleteVO(int clubId, String clubName) {
        this.clubId = clubId;
        this.clubName = clubName;
    }


    @Override
    public boolean equals(Object object) {
        // Only athleteId is compared, and a null or non-AthleteVO argument gives false; records
        // never given an id all hold 0, so new AthleteVO(1, 1) and new AthleteVO(10, "club")
        // compare equal and a HashSet keeps just one.
        return object instanceof AthleteVO && (((AthleteVO) object).athleteId == this.athleteId);
    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashCode in line with equals, since equal records share an id and
        // so a hash.
        return athleteId;
    }

    public int getAthleteId() {
        return athleteId;
    }

    public Integer getRoundId() {
        return roundId;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this record and in any
     * clone sharing it.
     */
    public List<ChildScoutVO> getChildScoutVOs() {
        return childScoutVOs;
    }

    public int getClubId() {
        return clubId;
    }

    public String getClubName() {
        return clubName;
    }

    public ClubVO getHouseClubVO() {
        return houseClubVO;
    }

    public ClubVO getVisitingClubVO() {
        return visitingClubVO;
    }

    public double getPriceNum() {
        return priceNum;
    }

    public void setPriceNum(double priceNum) {
        this.priceNum = priceNum;
    }

    public double getVariationNum() {
        return variationNum;
    }

    public void setVariationNum(double variationNum) {
        this.variationNum = variationNum;
    }

    public Double getAverageNum() {
        return averageNum;
    }

    public void setAverageNum(Double averageNum) {
        this.averageNum = averageNum;
    }

    public int getGamesNum() {
        return gamesNum;
    }

    public void setGamesNum(int gamesNum) {
        this.gamesNum = gamesNum;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public boolean isSold() {
        return sold;
    }

    public void setSold(boolean sold) {
        this.sold = sold;
    }

    public boolean isEnabledToBuy() {
        return enabledToBuy;
    }

    public void setEnabledToBuy(boolean enabledToBuy) {
        this.enabledToBuy = enabledToBuy;
    }

    public boolean hasPlayed() {
        return hasPlayed;
    }

    public void setHasPlayed(boolean hasPlayed) {
        this.hasPlayed = hasPlayed;
    }

    public int getHighlightType() {
        return highlightType;
    }

    public MatchVO getMatchVO() {
        return matchVO;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    @Deprecated
    public Double getPartialPoints() {
        return partialPoints;
    }

    public int getPicks() {
        return picks;
    }

    public String getPicture() {
        return picture;
    }

    public Double getPointsNum() {
        return pointsNum;
    }

    public Double getPointsNumScored() {
        return pointsNumScored;
    }

    public String getPositionAbbreviation() {
        return positionAbbreviation;
    }

    @PositionVO.Type
    public int getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public ScoutVO getScoutVO() {
        return scoutVO;
    }

    public String getShield() {
        return shield;
    }

    public String getShortName() {
        return shortName;
    }

    public int getStatusId() {
        return statusId;
    }

    public int getType() {
        return type;
    }

    public boolean isCaptain() {
        return isCaptain;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Changing the id of a record already held in a HashSet or used as a HashMap key leaves it
     * under its old hash, where lookups by the new id miss it.
     */
    public void setAthleteId(int athleteId) {
        this.athleteId = athleteId;
    }

    public void setCaptain(boolean captain) {
        isCaptain = captain;
    }

    public void setChildScoutVOs(List<ChildScoutVO> childScoutVOs) {
        this.childScoutVOs = childScoutVOs;
    }

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setHighlightType(int highlightType) {
        this.highlightType = highlightType;
    }

    public void setHouseClubVO(ClubVO house) {
        this.houseClubVO = house;

    }

    public void setMatchVO(MatchVO matchVO) {
        this.matchVO = matchVO;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Deprecated
    public void setPartialPoints(Double partialPoints) {
        this.partialPoints = partialPoints;
    }

    public void setPicks(int picks) {
        this.picks = picks;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPointsNum(Double pointsNum) {
        this.pointsNum = pointsNum;
    }

    public void setPointsNumScored(Double pointsNumScored) {
        this.pointsNumScored = pointsNumScored;
    }

    public void setPositionAbbreviation(String positionAbbreviation) {
        this.positionAbbreviation = positionAbbreviation;
    }

    public void setPositionId(@PositionVO.Type int positionVOId) {
        this.positionId = positionVOId;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setScoutVO(ScoutVO scoutVO) {
        this.scoutVO = scoutVO;
    }

    public void setShield(String shield) {
        this.shield = shield;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStatusId(int status) {
        this.statusId = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVisitingClubVO(ClubVO away) {
        this.visitingClubVO = away;

    }

    /**
     * Builds a new instance through the no-arg constructor instead of super.clone, so no
     * CloneNotSupportedException can arise; picks, expanded, isCaptain and highlightType are not
     * copied and keep their defaults in the result.
     */
    @Override
    public AthleteVO clone() {
        AthleteVO clone = new AthleteVO();

        clone.setName(name);
        clone.setNickname(nickname);
        clone.setShortName(shortName);
        clone.setPicture(picture);
        clone.setAthleteId(athleteId);
        clone.setClubId(clubId);
        clone.setPositionId(positionId);
        clone.setStatusId(statusId);
        clone.setPointsNum(pointsNum);
        // MatchVO, ScoutVO, both ClubVO objects and the child scout list are passed by reference,
        // so the clone and this record share them.
        clone.setMatchVO(matchVO);
        clone.setPointsNumScored(pointsNumScored);
        clone.setScoutVO(scoutVO);
        clone.setType(type);
        clone.setPartialPoints(partialPoints);
        clone.setPositionName(positionName);
        clone.setClubName(clubName);
        clone.setPositionAbbreviation(positionAbbreviation);
        clone.setShield(shield);
        clone.setHouseClubVO(houseClubVO);
        clone.setVisitingClubVO(visitingClubVO);
        clone.setChildScoutVOs(childScoutVOs);
        clone.setPriceNum(priceNum);
        clone.setVariationNum(variationNum);
        clone.setAverageNum(averageNum);
        clone.setGamesNum(gamesNum);
        // Assigned directly because roundId has no setter; the private field is reachable here
        // since the clone is of the same class.
        clone.roundId = roundId;
        clone.setStatusName(statusName);
        clone.setSold(sold);
        clone.setEnabledToBuy(enabledToBuy);
        clone.setHasPlayed(hasPlayed);

        return clone;
    }

    /**
     * Source retention means the compiler drops this marker, so it carries no check into runtime,
     * and it lists no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HighlightType {
    }

    /**
     * Distinct from the PositionVO.Type used on positionId; this one is nested in AthleteVO and is
     * likewise dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
