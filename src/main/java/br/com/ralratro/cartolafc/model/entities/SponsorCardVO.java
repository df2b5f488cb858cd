/*
 * Carries one sponsor card as Jackson reads it from the API; each field maps to a JSON key,
 * unknown keys are skipped and absent ones leave null or 0.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One card of a sponsored league: its title, description, photo and link.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SponsorCardVO implements Serializable {

    @JsonProperty("id")
    private int id;
    @JsonProperty("titulo")
    private String title;
    @JsonProperty("descricao")
    private String description;
    /**
     * Holds whatever string the foto key carries; the class does not load or check it.
     */
    @JsonProperty("foto")
    private String photo;
    /**
     * The link is read from the url_link key and kept as a plain string, unparsed.
     */
    @JsonProperty("url_link")
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
