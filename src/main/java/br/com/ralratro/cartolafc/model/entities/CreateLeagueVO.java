/*
 * Mutable league-creation payload whose fields map to Portuguese JSON keys through @JsonProperty.
 * Pennant and border colors start from class-level default strings, so a caller only sets what
 * should differ, and numeric and boolean options start at 0 or false. slug and ownerTeamId have no
 * key annotation and are reached through their accessors. There are two constructors: the no-arg
 * one builds an instance for a mapper or for setters, and the other presets only the slug.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class CreateLeagueVO implements Serializable {

    /**
     * These are int codes for cup levels. Nothing in this class applies them to cupType or
     * cupColor, so the caller decides which field receives them.
     */
    public static final int CUP_GOLD = 1;
    public static final int CUP_SILVER = 2;
    public static final int CUP_BRONZE = 3;
    /**
     * These are read only by the field initializers below, so each new instance copies the value
     * these fields hold at construction time.
     */
    private static String DEFAULT_COLOR = "FFFFFF";
    private static String BORDER_COLOR = "cccccc";
    private static String PRIMARY_COLOR = "808080";

    /**
     * The wire key is set by the annotation, not by the Java name, so renaming a field leaves its
     * JSON key unchanged while the annotation stays.
     */
    @JsonProperty(value = "nome")
    private String name;
    @JsonProperty(value = "descricao")
    private String description;
    @JsonProperty(value = "tipo")
    private String type;
    @JsonProperty(value = "dataInicioRodada")
    private String dateStartRound;
    @JsonProperty(value = "dataFimRodada")
    private String dateEndRound;
    /**
     * As an int, this is 0 when neither a setter nor the JSON sets it.
     */
    @JsonProperty(value = "quantidade_times")
    private int quantity;
    /**
     * Initializing from the static defaults means a fresh instance already has border, background
     * and pattern colors, which a JSON value or setter call then replaces.
     */
    @JsonProperty(value = "cor_borda_flamula")
    private String borderColor = BORDER_COLOR;
    @JsonProperty(value = "cor_fundo_flamula")
    private String bottomColor = DEFAULT_COLOR;
    @JsonProperty(value = "cor_primaria_estampa_flamula")
    private String primaryColor = PRIMARY_COLOR;
    @JsonProperty(value = "cor_secundaria_estampa_flamula")
    private String secondaryColor = DEFAULT_COLOR;
    /**
     * Pattern and ornament types are ints that default to 0 when unset.
     */
    @JsonProperty(value = "tipo_estampa_flamula")
    private int streamerStampType;
    @JsonProperty(value = "tipo_adorno_flamula")
    private int streamerDecorationType;
    @JsonProperty(value = "cor_primaria_flamula")
    private String streamerPrimaryColor = DEFAULT_COLOR;
    @JsonProperty(value = "cor_secundaria_flamula")
    private String streamerSecondaryColor = DEFAULT_COLOR;
    @JsonProperty(value = "tipo_flamula")
    private int streamerType;

    /**
     * Unlike the pennant colors, decorationColor has no default and stays null until set.
     */
    @JsonProperty(value = "tipo_adorno")
    private int decorationType;
    @JsonProperty(value = "cor_adorno")
    private String decorationColor;
    @JsonProperty(value = "mata_mata")
    private boolean knockout;

    /**
     * Cup type and cup color are both ints, unlike the String colors above, and both start at 0.
     */
    @JsonProperty(value = "tipo_trofeu")
    private int cupType;
    @JsonProperty(value = "cor_trofeu")
    private int cupColor;

    private String slug;
    private int ownerTeamId;

    /**
     * Keeps every initializer default: the color strings are set, the ints are 0, knockout is
     * false and the other strings are null.
     */
    public CreateLeagueVO() {

    }

    /**
     * Only slug is set here; all other fields keep the same defaults as the no-arg constructor.
     */
    public CreateLeagueVO(String slug) {
        this.slug = slug;
    }

    public int getStreamerType() {
        return streamerType;
    }

    public void setStreamerType(int streamerType) {
        this.streamerType = streamerType;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDateStartRound() {
        return dateStartRound;
    }

    public void setDateStartRound(String dateStartRound) {
        this.dateStartRound = dateStartRound;
    }

    public String getDateEndRound() {
        return dateEndRound;
    }

    public void setDateEndRound(String dateEndRound) {
        this.dateEndRound = dateEndRound;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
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

    public int getDecorationType() {
        return decorationType;
    }

    public void setDecorationType(int decorationType) {
        this.decorationType = decorationType;
    }

    public String getDecorationColor() {
        return decorationColor;
    }

    public void setDecorationColor(String decorationColor) {
        this.decorationColor = decorationColor;
    }

    public boolean isKnockout() {
        return knockout;
    }

    public void setKnockout(boolean knockout) {
        this.knockout = knockout;
    }

    public int getOwnerTeamId() {
        return ownerTeamId;
    }

    public void setOwnerTeamId(int ownerTeamId) {
        this.ownerTeamId = ownerTeamId;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getBottomColor() {
        return bottomColor;
    }

    public void setBottomColor(String bottomColor) {
        this.bottomColor = bottomColor;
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

    public int getCupType() {
        return cupType;
    }

    /**
     * Accepts any int; CUP_GOLD, CUP_SILVER and CUP_BRONZE name the codes 1 to 3, but nothing
     * limits the value to them.
     */
    public void setCupType(int cupType) {
        this.cupType = cupType;
    }

    public int getCupColor() {
        return cupColor;
    }

    /**
     * Stores an int code, not a color string like the other color setters.
     */
    public void setCupColor(int cupColor) {
        this.cupColor = cupColor;
    }
}
