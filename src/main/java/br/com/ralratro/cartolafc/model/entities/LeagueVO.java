/*
 * Holds one league as Jackson reads it from JSON, with fields mapped from the service's Portuguese
 * keys, plus client-side state that JSON never fills and callers set through setters or
 * constructors. The client-side state covers display type, status, invite status, confrontation
 * counts, the challenge list and the team. Every constructor chains down to the no-argument one.
 * That constructor sets default streamer colors and styles, starts the invite status at
 * INVITE_NONE and puts both confrontation counts at Integer.MIN_VALUE. The other constructors then
 * add a display type with extra data, or the fields of a league being created.
 */
package br.com.ralratro.cartolafc.model.entities;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.selvoro.cartolafc.challenge.entity.Challenge;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Keys in the JSON that have no matching property are skipped rather than failing the whole read,
 * so extra server fields do not break parsing. Java serialization also writes teamWinnerVO, teamVO
 * and challengeList, so when they are non-null their classes must be Serializable or writing
 * throws NotSerializableException.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LeagueVO implements Serializable {
    /**
     * Single-letter codes of the same String form as phaseType, which is read from "tipo_fase".
     */
    public static final String PHASE_EIGHTH_FINALS = "O";
    public static final String PHASE_QUARTER_FINALS = "Q";
    public static final String PHASE_SEMI_FINAL = "S";
    public static final String PHASE_FINAL = "F";
    public static final String PHASE_FIRST_ROUND = "P";
    public static final String PHASE_OTHERS = "T";
    /**
     * Each privacy level has a word form and a one-letter code; PRIVACY_CODE_HINT is a fourth code
     * outside those three pairs. The privacy field is a plain String, so it accepts any of these
     * without checking.
     */
    public static final String PRIVACY_NAME_PRIVATE = "fechada";
    public static final String PRIVACY_NAME_MODERATE = "moderada";
    public static final String PRIVACY_NAME_PUBLIC = "aberta";
    public static final String PRIVACY_CODE_PRIVATE = "F";
    public static final String PRIVACY_CODE_MODERATE = "M";
    public static final String PRIVACY_CODE_PUBLIC = "A";
    public static final String PRIVACY_CODE_HINT = "HINT";
    /**
     * Colors are six hex digits with no leading '#'. The no-argument constructor uses these three
     * as the default streamer border, background and stamp colors.
     */
    public static final String STREAMER_COLOR_GRAY = "808080";
    public static final String STREAMER_COLOR_WHITE = "FFFFFF";
    public static final String STREAMER_COLOR_SILVER = "cccccc";
    public static final String DECORATION_COLOR_GOLD = "FFFFF0";
    public static final String DECORATION_COLOR_SILVER = "FFFFF1";
    public static final String DECORATION_COLOR_BRONZE = "FFFFF2";
    public static final int HIGHLIGHTS = 6060;
    public static final int ROUNDS_TWO = 2;
    public static final int ROUNDS_THREE = 3;
    public static final int ROUNDS_FOUR = 4;
    public static final int ROUNDS_FIVE = 5;
    public static final int CUP_TYPE_BOOTS = 0;
    public static final int CUP_TYPE_CHALICE = 1;
    public static final int CUP_TYPE_BALL = 2;
    public static final int CUP_TYPE_CIRCLE = 3;
    public static final int CUP_TYPE_PLATE = 4;
    public static final int CUP_TYPE_PLAYER = 5;
    public static final int CUP_TYPE_TROPHY = 6;
    public static final int LEAGUE_PATRIMONY_ID = 61;
    /**
     * INVITE_NONE is the starting inviteStatus of every instance, including one built by Jackson,
     * until setInviteStatus changes it.
     */
    public static final int INVITE_NONE = 1111;
    public static final int INVITE_VALID = 2222;
    public static final int INVITE_INVALID = 3333;
    public static final int MEMBERS_FOUR = 4;
    public static final int MEMBERS_EIGHT = 8;
    public static final int MEMBERS_SIXTEEN = 16;
    public static final int MEMBERS_THIRTY_TWO = 32;
    public static final int FIRST_ROUND_SIZE = 5;
    public static final int EIGHTH_FINALS_SIZE = 4;
    public static final int QUARTER_FINALS_SIZE = 3;
    public static final int SEMI_FINAL_SIZE = 2;
    public static final int CUP_COLOR_GOLD = 1;
    public static final int CUP_COLOR_SILVER = 2;
    public static final int CUP_COLOR_BRONZE = 3;
    public static final int ONLY_GUESTS = 5050;
    public static final int PARTICIPATING = 1010;
    public static final int PARTICIPATE = 2020;
    public static final int TYPE_KNOCKOUT_FINISHED = 8282;
    public static final int REQUEST = 3030;
    public static final int PENDING = 4040;
    public static final int LEAGUE_PRO_ID = 71;
    /**
     * TYPE_* values go only into the ignored type field, through the int constructors or setType.
     * A league read from JSON keeps type 0, and no TYPE_* constant equals 0.
     */
    public static final int TYPE_ELRAVEX = 5423;
    public static final int TYPE_INVITE = 4312;
    public static final int TYPE_KNOCKOUT_RUNNING = 3912;
    public static final int TYPE_EMPTY_STATE = 2515;
    public static final int TYPE_HEAD_TO_HEAD_CARROUSEL = 2516;
    public static final int TYPE_HEAD_TO_HEAD_SHOW_ALL = 2519;
    public static final int TYPE_ADVERTISING = 2518;
    public static final int TYPE_SECTION_ELRAVEX = 6897;
    public static final int TYPE_SECTION_KNOCKOUT_RUNNING = 7569;
    public static final int TYPE_SECTION_KNOCKOUT_FINISHED = 7570;
    public static final int TYPE_SECTION_CLASSIC = 8792;
    public static final int TYPE_SECTION_INVITE = 9876;
    public static final int TYPE_SECTION_HEAD_TO_HEAD = 1192;
    public static final int TYPE_SECTION_HEAD_TO_HEAD_FINISHED = 2517;
    public static final int TYPE_SECTION_REACTIVATE = 3987;
    public static final int TYPE_REACTIVATE = 4523;
    public static final int TYPE_CLASSIC = 6451;
    public static final int LEAGUE_NATIONAL_ID = 60;
    @JsonProperty("liga_id")
    private int leagueId;
    @JsonProperty("nome")
    private String name;
    @JsonProperty("descricao")
    private String description;
    @JsonProperty("tipo")
    private String privacy;
    /**
     * Three separate counts are read from three different keys. The creation constructor fills
     * only totalTeams, so the other two stay 0 on a league built locally.
     */
    @JsonProperty("total_times")
    private int totalTeamsOnLeague;
    @JsonProperty("total_times_liga")
    private int members;
    @JsonProperty("quantidade_times")
    private int totalTeams;
    @JsonProperty("time_eliminado")
    private boolean eliminatedTeam;
    /**
     * Whether an invitation to the league can still be accepted (it has room: fewer members than teams).
     */
    @JsonIgnore
    private boolean validInvitation;
    @JsonProperty("mata_mata")
    private boolean knockout;
    @JsonProperty("sorteada")
    private boolean raffled;
    @JsonProperty("editorial")
    private boolean editorial;
    @JsonProperty("patrocinador")
    private boolean sponsor;
    @JsonProperty("sem_capitao")
    private boolean withoutCaptain;
    @JsonProperty("cor_trofeu")
    private int cupColor;
    @JsonProperty("tipo_trofeu")
    private int cupType;
    @JsonProperty("tipo_adorno")
    private int decorationType;
    @JsonProperty("cor_adorno")
    private String decorationColor;
    /**
     * Boxed Integer, so a missing or null key leaves null rather than 0; unboxing it without a
     * null check throws NullPointerException. The same applies to clubId, teamIdOwner, position
     * and variation.
     */
    @JsonProperty("fim_rodada")
    private Integer endRound;
    @JsonProperty("clube_id")
    private Integer clubId;
    @JsonProperty("slug")
    private String slug;
    @JsonProperty("url_trofeu_png")
    private String imageCup;
    @JsonProperty("imagem")
    private String image;
    @JsonProperty("time_dono_id")
    private Integer teamIdOwner;
    @JsonProperty("tipo_fase")
    private String phaseType;
    @JsonProperty("data_inicio")
    private String startDate;
    @JsonProperty("data_fim")
    private String endDate;
    /**
     * Nested JSON object read into a TeamVO; it is null when the key is absent or null.
     */
    @JsonProperty("vencedor")
    private TeamVO teamWinnerVO;
    @JsonProperty("url_flamula_png")
    private String imageStreamer;
    /**
     * These streamer fields start with the constructor defaults. An absent key leaves the default
     * in place, while a key present with a JSON null overwrites it with null.
     */
    @JsonProperty("cor_borda_flamula")
    private String borderColor;
    @JsonProperty("cor_fundo_flamula")
    private String bottomColor;
    @JsonProperty("tipo_flamula")
    private int streamerType;
    @JsonProperty("tipo_estampa_flamula")
    private int streamerStampType;
    @JsonProperty("tipo_adorno_flamula")
    private int streamerDecorationType;
    @JsonProperty("cor_primaria_flamula")
    private String streamerPrimaryColor;
    @JsonProperty("cor_secundaria_flamula")
    private String streamerSecondaryColor;
    @JsonProperty("cor_primaria_estampa_flamula")
    private String primaryColor;
    @JsonProperty("cor_secundaria_estampa_flamula")
    private String secondaryColor;
    /**
     * Monthly ranking position and its change, both null when not sent.
     */
    @JsonProperty("mes_ranking_num")
    private Integer position;
    @JsonProperty("mes_variacao_num")
    private Integer variation;
    /**
     * Never read from JSON; only setTeamVO fills it.
     */
    @JsonIgnore
    private TeamVO teamVO;
    @JsonIgnore
    private boolean finished;
    @JsonIgnore
    private boolean disabled;
    @JsonIgnore
    private String fullDate;
    @JsonIgnore
    @InviteStatus
    private int inviteStatus;
    @JsonIgnore
    @Status
    private int status;
    @JsonIgnore
    private int type;
    /**
     * Both counts start at Integer.MIN_VALUE as a "not set" marker, which keeps them apart from a
     * real count of 0. Only the three-int constructor or the setters give them real values.
     */
    @JsonIgnore
    private int maxQuantityConfrontation;
    @JsonIgnore
    private int quantityConfrontation;
    /**
     * Neither field is annotated, so Jackson maps them through their public getters and setters
     * under the keys "notificationCount" and "messageId".
     */
    private int notificationCount;
    private int messageId;
    /**
     * Stays null unless the list constructor or setChallengeList supplies it.
     */
    @JsonIgnore
    private ArrayList<Challenge> challengeList;

    /**
     * Jackson builds instances through this constructor, and every other constructor runs it
     * first, so the defaults set here are the base that JSON values or constructor arguments then
     * overwrite.
     */
    public LeagueVO() {
        maxQuantityConfrontation = Integer.MIN_VALUE;
        quantityConfrontation = Integer.MIN_VALUE;
        borderColor = STREAMER_COLOR_SILVER;
        bottomColor = STREAMER_COLOR_WHITE;
        primaryColor = STREAMER_COLOR_GRAY;
        secondaryColor = STREAMER_COLOR_WHITE;
        streamerType = 1;
        streamerPrimaryColor = STREAMER_COLOR_WHITE;
        streamerSecondaryColor = STREAMER_COLOR_WHITE;
        streamerStampType = 1;
        streamerDecorationType = 1;
        inviteStatus = INVITE_NONE;
    }

    /**
     * Builds a display-only item whose type is one of the TYPE_* codes; every league data field
     * keeps its default.
     */
    public LeagueVO(int type) {
        this();
        this.type = type;
    }

    /**
     * A display item of the given type that also carries a count, for example new
     * LeagueVO(TYPE_SECTION_INVITE, 2) has notificationCount 2.
     */
    public LeagueVO(int type, int notificationCount) {
        this(type);
        this.notificationCount = notificationCount;
    }

    /**
     * Copies the list into a new ArrayList, so later changes to the caller's list do not reach
     * this object. A null list throws NullPointerException from the ArrayList copy.
     */
    public LeagueVO(int type, @NonNull List<Challenge> list) {
        this(type);
        this.challengeList = new ArrayList<>(list);
    }

    /**
     * Data for a league being created without a size: totalTeams stays 0 and knockout stays false.
     */
    public LeagueVO(String name, String description, String privacy,
                    boolean withoutCaptain) {
        this();
        this.name = name;
        this.description = description;
        this.privacy = privacy;
        this.withoutCaptain = withoutCaptain;
    }

    /**
     * Data for a league being created with a team count and knockout flag; leagueId stays 0 since
     * the server has not assigned one.
     */
    public LeagueVO(String name, String description, String privacy, int totalTeams, boolean knockout,
                    boolean withoutCaptain) {
        this();
        this.name = name;
        this.description = description;
        this.privacy = privacy;
        this.totalTeams = totalTeams;
        this.knockout = knockout;
        this.withoutCaptain = withoutCaptain;
    }

    /**
     * Only privacy is set; name, description and the counts keep their defaults.
     */
    public LeagueVO(String privacy) {
        this();
        this.privacy = privacy;
    }

    /**
     * A display item of the given type that may be flagged as disabled.
     */
    public LeagueVO(int type, boolean disabled) {
        this(type);
        this.disabled = disabled;
    }

    /**
     * The count comes before the maximum, so new LeagueVO(TYPE_HEAD_TO_HEAD_CARROUSEL, 3, 10)
     * gives quantityConfrontation 3 and maxQuantityConfrontation 10. Setting type directly after
     * this() has the same effect as chaining through this(type).
     */
    public LeagueVO(int type, int quantityConfrontation, int maxQuantityConfrontation) {
        this();
        this.type = type;
        this.quantityConfrontation = quantityConfrontation;
        this.maxQuantityConfrontation = maxQuantityConfrontation;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public int getTotalTeamsOnLeague() {
        return totalTeamsOnLeague;
    }

    public int getType() {
        return type;
    }

    public int getMembers() {
        return members;
    }

    public int getTotalTeams() {
        return totalTeams;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    /**
     * Defaults to false, because nothing sets it except setValidInvitation.
     */
    public boolean isValidInvitation() {
        return validInvitation;
    }

    public void setValidInvitation(boolean validInvitation) {
        this.validInvitation = validInvitation;
    }

    public boolean isEliminatedTeam() {
        return eliminatedTeam;
    }

    public boolean isKnockout() {
        return knockout;
    }

    public boolean isRaffled() {
        return raffled;
    }

    public boolean isWithoutCaptain() {
        return withoutCaptain;
    }

    public boolean isEditorial() {
        return editorial;
    }

    public boolean isSponsor() {
        return sponsor;
    }

    public int getCupType() {
        return cupType;
    }

    public int getDecorationType() {
        return decorationType;
    }

    public String getDecorationColor() {
        return decorationColor;
    }

    public Integer getEndRound() {
        return endRound;
    }

    public Integer getClubId() {
        return clubId;
    }

    public int getCupColor() {
        return cupColor;
    }

    public String getSlug() {
        return slug;
    }

    public String getImageCup() {
        return imageCup;
    }

    public String getImage() {
        return image;
    }

    public Integer getTeamIdOwner() {
        return teamIdOwner;
    }

    public String getPhaseType() {
        return phaseType;
    }

    public String getFullDate() {
        return fullDate;
    }

    public TeamVO getTeamWinnerVO() {
        return teamWinnerVO;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setVariation(Integer variation) {
        this.variation = variation;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getVariation() {
        return variation;
    }

    public Integer getPosition() {
        return position;
    }

    public void setTeamVO(TeamVO teamVO) {
        this.teamVO = teamVO;
    }

    public TeamVO getTeamVO() {
        return teamVO;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setTeamWinnerVO(TeamVO teamWinnerVO) {
        this.teamWinnerVO = teamWinnerVO;
    }

    public void setEndRound(Integer endRound) {
        this.endRound = endRound;
    }

    public void setEliminatedTeam(boolean eliminatedTeam) {
        this.eliminatedTeam = eliminatedTeam;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setFullDate(String fullDate) {
        this.fullDate = fullDate;
    }

    /**
     * Returns INVITE_NONE unless setInviteStatus has been called.
     */
    @InviteStatus
    public int getInviteStatus() {
        return inviteStatus;
    }

    public void setInviteStatus(@InviteStatus int inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    /**
     * Returns Integer.MIN_VALUE when never set, so check for it before doing arithmetic. For
     * example, subtracting 1 from it wraps to Integer.MAX_VALUE.
     */
    public int getMaxQuantityConfrontation() {
        return maxQuantityConfrontation;
    }

    public int getQuantityConfrontation() {
        return quantityConfrontation;
    }

    public void setMaxQuantityConfrontation(int maxQuantityConfrontation) {
        this.maxQuantityConfrontation = maxQuantityConfrontation;
    }

    public void setQuantityConfrontation(int quantityConfrontation) {
        this.quantityConfrontation = quantityConfrontation;
    }

    public void setCupType(int cupType) {
        this.cupType = cupType;
    }

    public void setEditorial(boolean editorial) {
        this.editorial = editorial;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    /**
     * Returns 0 until setStatus is called, since the field is never read from JSON.
     */
    @Status
    public int getStatus() {
        return status;
    }

    public void setStatus(@Status int status) {
        this.status = status;
    }

    /**
     * Stores the given list itself without copying it, unlike the list constructor, so later
     * changes by the caller show up here.
     */
    public void setChallengeList(ArrayList<Challenge> challengeList) {
        this.challengeList = challengeList;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this object; it is null if
     * no list was ever supplied.
     */
    public List<Challenge> getChallengeList() {
        return challengeList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalTeams(int totalTeams) {
        this.totalTeams = totalTeams;
    }

    public void setMembers(int members) {
        this.members = members;
    }

    public void setTotalTeamsOnLeague(int totalTeamsOnLeague) {
        this.totalTeamsOnLeague = totalTeamsOnLeague;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getStreamerPrimaryColor() {
        return streamerPrimaryColor;
    }

    public void setStreamerPrimaryColor(String streamerPrimaryColor) {
        this.streamerPrimaryColor = streamerPrimaryColor;
    }

    public String getStreamerSecondaryColor() {
        return streamerSecondaryColor;
    }

    public void setStreamerSecondaryColor(String streamerSecondaryColor) {
        this.streamerSecondaryColor = streamerSecondaryColor;
    }

    public String getImageStreamer() {
        return imageStreamer;
    }

    public void setImageStreamer(String imageStreamer) {
        this.imageStreamer = imageStreamer;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public String getBottomColor() {
        return bottomColor;
    }

    public void setBottomColor(String bottomColor) {
        this.bottomColor = bottomColor;
    }

    public int getStreamerType() {
        return streamerType;
    }

    public void setStreamerType(int streamerType) {
        this.streamerType = streamerType;
    }

    public int getStreamerStampType() {
        return streamerStampType;
    }

    public void setStreamerStampType(int streamerStampType) {
        this.streamerStampType = streamerStampType;
    }

    public int getStreamerDecorationType() {
        return streamerDecorationType;
    }

    public void setStreamerDecorationType(int streamerDecorationType) {
        this.streamerDecorationType = streamerDecorationType;
    }

    /**
     * Can replace the type given to a constructor, for example to turn a league read from JSON
     * (type 0) into a TYPE_CLASSIC item.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setKnockout(boolean knockout) {
        this.knockout = knockout;
    }

    public void setWithoutCaptain(boolean withoutCaptain) {
        this.withoutCaptain = withoutCaptain;
    }

    public void setCupColor(int cupColor) {
        this.cupColor = cupColor;
    }

    public void setDecorationColor(String decorationColor) {
        this.decorationColor = decorationColor;
    }

    public void setDecorationType(int decorationType) {
        this.decorationType = decorationType;
    }

    public void setClubId(Integer clubId) {
        this.clubId = clubId;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setImageCup(String imageCup) {
        this.imageCup = imageCup;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSponsor(boolean sponsor) {
        this.sponsor = sponsor;
    }

    public void setRaffled(boolean raffled) {
        this.raffled = raffled;
    }

    public void setTeamIdOwner(Integer teamIdOwner) {
        this.teamIdOwner = teamIdOwner;
    }

    public void setPhaseType(String phaseType) {
        this.phaseType = phaseType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    /**
     * SOURCE retention drops these annotations at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CupColor {}

    public @interface InviteStatus {}

    public @interface Status {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface Rounds {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface Phase {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface Privacy {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface DecorationColor {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface Streamer {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface Cup {}
}
