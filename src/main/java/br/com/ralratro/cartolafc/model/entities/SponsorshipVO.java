/*
 * Maps a league sponsorship from JSON and exposes it through plain getters and setters. The JSON
 * fields are the opt-in flag, a terms-of-use address, the editorial and league ids, the sponsor's
 * brand image and the sponsor name. Each field is bound to a Portuguese key through @JsonProperty,
 * and unknown keys are skipped.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SponsorshipVO implements Serializable {

    private static final long serialVersionUID = 8161246868575298677L;

    /**
     * Bound by key, so renaming the Java field does not change the JSON name, but changing the
     * annotation value does.
     */
    @JsonProperty("optin")
    private boolean optIn;
    @JsonProperty("url_termo_uso")
    private String termsOfUseURL;
    @JsonProperty("liga_editorial_id")
    private int editorialId;
    @JsonProperty("liga_id")
    private int leagueId;
    @JsonProperty("img_marca_patrocinador_png")
    private String sponsorBrandImage;
    @JsonProperty("nome")
    private String sponsorName;


    /**
     * Used by Jackson; ints default to 0, the boolean to false and the strings to null until the
     * JSON fills them.
     */
    public SponsorshipVO() {
    }


    /**
     * Leaves optIn false and termsOfUseURL null, because this constructor sets neither.
     */
    public SponsorshipVO(int editorialId, int leagueId, String sponsorBrandImage, String sponsorName) {
        this.editorialId = editorialId;
        this.leagueId = leagueId;
        this.sponsorBrandImage = sponsorBrandImage;
        this.sponsorName = sponsorName;
    }

    /**
     * Sets only the editorial id; every other field keeps its default: 0, false or null.
     */
    public SponsorshipVO(int editorialId) {
        this.editorialId = editorialId;
    }

    public int getEditorialId() {
        return editorialId;
    }

    public void setEditorialId(int editorialId) {
        this.editorialId = editorialId;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public String getSponsorBrandImage() {
        return sponsorBrandImage;
    }

    public void setSponsorBrandImage(String sponsorBrandImage) {
        this.sponsorBrandImage = sponsorBrandImage;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public boolean isOptIn() {
        return optIn;
    }

    public void setOptIn(boolean optIn) {
        this.optIn = optIn;
    }

    public String getTermsOfUseURL() {
        return termsOfUseURL;
    }

    public void setTermsOfUseURL(String termsOfUseURL) {
        this.termsOfUseURL = termsOfUseURL;
    }
}
