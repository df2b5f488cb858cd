package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.selvoro.cartolafc.ranking.Ranking;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyTeamVO implements Serializable {

    public static final int DEFAULT       = 1010;
    public static final int ADVERTISING   = 2020;
    public static final int LOAD_MORE     = 3030;

    @JsonProperty("atletas")
    private List<AthleteVO>     athletesList;
    /**
     * Integer, so it stays null when no "capitao_id" is sent.
     */
    @JsonProperty("capitao_id")
    private Integer             captainId;
    @JsonProperty("clubes")
    private ClubsVO             clubsVO;
    @JsonProperty("rodada_atual")
    private int                 currentRound;
    @Type
    @JsonIgnore
    private int                 type;
    @JsonProperty("patrimonio")
    private double              heritage;
    @JsonProperty("variacao_patrimonio")
    private double              heritageVariation;
    /**
     * points, totalPoints and score are Double and may be null, while heritage and its variation
     * fall back to 0.0. Null-check before unboxing.
     */
    @JsonProperty("pontos")
    private Double              points;
    @JsonIgnore
    private Ranking             ranking;
    @JsonProperty("variacao_pontos")
    private double              pointsVariation;
    /**
     * round is never read from JSON. It is separate from currentRound, which comes from
     * "rodada_atual".
     */
    @JsonIgnore
    private int                 round;
    @JsonIgnoreProperties
    private double              safePrice;
    @JsonProperty("esquema_id")
    private int                 schemeId;
    @JsonIgnore
    private String              schemeName;
    @JsonIgnoreProperties
    private Double              score;
    /**
     * No JSON annotation; substitutes is kept apart from athletesList and set through
     * setSubstitutes.
     */
    private List<AthleteVO>     substitutes;
    @JsonIgnore
    private double              teamPrice;
    @JsonProperty("pontos_campeonato")
    private Double              totalPoints;
    @JsonProperty("posicoes")
    private PositionsVO         positionsVO;
    @JsonProperty("time")
    private TeamVO              teamVO;
    @JsonProperty("status")
    private StatusListVO        statusListVO;

    public MyTeamVO() {
    }

    /**
     * Builds an instance that carries only a type; every data field stays at its default.
     */
    public MyTeamVO(@Type int type) {
        this.type = type;
    }

    /**
     * All other fields, including athletesList, stay null or zero.
     */
    public MyTeamVO(TeamVO teamVO) {
        this.teamVO = teamVO;
    }

    public List<AthleteVO> getAthletesList() {
        return athletesList;
    }

    public Integer getCaptainId() {
        return captainId;
    }

    public ClubsVO getClubsVO() {
        return clubsVO;
    }

    public int getCurrentRound() {
        return currentRound;
    }

    public double getHeritage() {
        return heritage;
    }

    public double getHeritageVariation() {
        return heritageVariation;
    }

    public Double getPoints() {
        return points;
    }

    public double getPointsVariation() {
        return pointsVariation;
    }

    public PositionsVO getPositionsVO() {
        return positionsVO;
    }

    public Ranking getRanking() {
        return ranking;
    }

    public int getRound() {
        return round;
    }

    public double getSafePrice() {
        return safePrice;
    }

    public int getSchemeId() {
        return schemeId;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public Double getScore() {
        return score;
    }

    public StatusListVO getStatusListVO() {
        return statusListVO;
    }

    public List<AthleteVO> getSubstitutes() {
        return substitutes;
    }

    public double getTeamPrice() {
        return teamPrice;
    }

    public TeamVO getTeamVO() {
        return teamVO;
    }

    public Double getTotalPoints() {
        return totalPoints;
    }

    public int getType() {
        return type;
    }

    public void setAthletesList(List<AthleteVO> athletesList) {
        this.athletesList = athletesList;
    }

    public void setCaptainId(Integer captainId) {
        this.captainId = captainId;
    }

    public void setClubsVO(ClubsVO clubsVO) {
        this.clubsVO = clubsVO;
    }

    public void setCurrentRound(int currentRound) {
        this.currentRound = currentRound;
    }

    public void setHeritage(double heritage) {
        this.heritage = heritage;
    }

    public void setHeritageVariation(double heritageVariation) {
        this.heritageVariation = heritageVariation;
    }

    public void setPoints(Double points) {
        this.points = points;
    }

    public void setPointsVariation(double pointsVariation) {
        this.pointsVariation = pointsVariation;
    }

    public void setPositionsVO(PositionsVO positionsVO) {
        this.positionsVO = positionsVO;
    }

    public void setRanking(Ranking ranking) {
        this.ranking = ranking;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setSafePrice(double safePrice) {
        this.safePrice = safePrice;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setStatusListVO(StatusListVO statusListVO) {
        this.statusListVO = statusListVO;
    }

    public void setSubstitutes(List<AthleteVO> substitutes) {
        this.substitutes = substitutes;
    }

    public void setTeamPrice(double teamPrice) {
        this.teamPrice = teamPrice;
    }

    public void setTeamVO(TeamVO teamVO) {
        this.teamVO = teamVO;
    }

    public void setTotalPoints(Double totalPoints) {
        this.totalPoints = totalPoints;
    }

    public void setType(@Type int type) {
        this.type = type;
    }

    /**
     * Marker for ints that must be DEFAULT, ADVERTISING or LOAD_MORE.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}
}
