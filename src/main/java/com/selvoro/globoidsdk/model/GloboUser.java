/*
 * Holds one user's profile as the sign-in service returned it. Name, e-mail, photo URL, numeric id
 * and obdeRix are fixed at construction; gender, phone and birthdate are filled only by the longer
 * constructor.
 */
package com.selvoro.globoidsdk.model;

import java.util.Date;

/**
 * The signed-in user as the sign-in service describes them.
 */
public class GloboUser {
    private final String name;
    private final String email;
    /**
     * glbId is the only field with a setter, so it can be replaced after construction.
     */
    private String glbId;
    private final String photoURL;
    private final long id;
    private final String obdeRix;
    private String gender;
    private Phone phone;
    private Date birthdate;

    /**
     * Leaves gender, phone and birthdate null, so readers of those getters must allow for null.
     */
    public GloboUser(String name, String email, String glbId, String photoURL, long id, String obdeRix) {
        this.name = name;
        this.email = email;
        this.glbId = glbId;
        this.photoURL = photoURL;
        this.id = id;
        this.obdeRix = obdeRix;
    }

    public GloboUser(String name, String email, String glbId, String photoURL, String gender, long id,
                     String obdeRix, Phone phone, Date birthdate) {
        // Delegates first so the six shared fields are assigned in one place, then fills the three
        // optional ones.
        this(name, email, glbId, photoURL, id, obdeRix);
        this.gender = gender;
        this.phone = phone;
        this.birthdate = birthdate;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getGlbId() {
        return glbId;
    }

    public void setGlbId(String glbId) {
        this.glbId = glbId;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public long getId() {
        return id;
    }

    public String obdeRix() {
        return obdeRix;
    }

    public String getGender() {
        return gender;
    }

    public Phone getPhone() {
        return phone;
    }

    public Date getBirthdate() {
        return birthdate;
    }
}
