/*
 * Holds a club as the API sends it, with Jackson filling the fields through their JSON keys and
 * skipping unknown ones; the extra constructors build clubs by hand.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A club with its crest and table position. The one-argument form makes a list item of the given type
 * instead of a club, such as the "choose a club" entry that heads the club picker.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubVO implements Serializable {

    @JsonProperty("id")
    private int id;
    @JsonProperty("nome")
    private String name;
    @JsonProperty("abreviacao")
    private String abbreviation;
    @JsonProperty("escudos")
    private ShieldsVO shieldsVO;
    @JsonProperty("posicao")
    private int position;
    /**
     * Has no JSON key of its own and no setter; only the one-argument constructor gives it a value
     * other than 0.
     */
    private int type;

    /**
     * Needed by Jackson to build the object before filling its fields.
     */
    public ClubVO() {
    }

    /**
     * Leaves id and position 0 and the texts and crest null, so a list entry made this way carries
     * nothing but its type.
     */
    public ClubVO(int type) {
        this.type = type;
    }

    /**
     * Leaves abbreviation and crest null and position 0.
     */
    public ClubVO(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public ClubVO(int id, String name, String abbreviation, ShieldsVO shieldsVO, int position) {
        this.id = id;
        this.name = name;
        this.abbreviation = abbreviation;
        this.shieldsVO = shieldsVO;
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public ShieldsVO getShieldsVO() {
        return shieldsVO;
    }

    public void setShieldsVO(ShieldsVO shieldsVO) {
        this.shieldsVO = shieldsVO;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }
}
