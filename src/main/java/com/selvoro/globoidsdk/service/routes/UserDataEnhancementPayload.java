/*
 * Holds the optional user fields as mutable properties that are written only through their setters
 * and read back unchanged by their getters. Every reference-typed field starts as null, so a
 * reader can tell an unset value from a given one. RegistrationPayload's hasPhone, hasAddress and
 * hasCity make exactly that null test on the phone, postal code and city fields. addressNumber is
 * a primitive int, so it starts at 0 and cannot be left unset the same way.
 */
package com.selvoro.globoidsdk.service.routes;

/**
 * The user data that the data-enhancement form sends (and a sign-up's extra data); unset fields stay null.
 */
public class UserDataEnhancementPayload {
    private String birthDate;
    private String gender;
    private String cpf;
    /**
     * RegistrationPayload.hasPhone counts the phone as given when either this or phoneNumber is
     * non-null, so one of the two alone is enough.
     */
    private String phoneAreaCode;
    private String phoneNumber;
    /**
     * Together with cityId, a non-null postal code makes RegistrationPayload.hasAddress true; the
     * other address fields take no part in that check.
     */
    private String streetPostalCode;
    private String addressType;
    private String streetAddress;
    /**
     * A primitive int, unlike the Integer ids below: it defaults to 0 instead of null, so an unset
     * number reads as 0 and no null check can detect it.
     */
    private int addressNumber;
    private String addressComplements;
    private String streetNeighborhood;
    /**
     * Boxed so that null means no city. hasCity and hasAddress treat any non-null value as
     * present, including 0.
     */
    private Integer cityId;
    private Integer regionId;
    private Integer countryId;
    private String facebookAccessToken;
    private String facebookAppId;
    private String facebookServiceId;

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCPF() {
        return cpf;
    }

    public void setCPF(String cpf) {
        this.cpf = cpf;
    }

    public String getPhoneAreaCode() {
        return phoneAreaCode;
    }

    public void setPhoneAreaCode(String phoneAreaCode) {
        this.phoneAreaCode = phoneAreaCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getStreetPostalCode() {
        return streetPostalCode;
    }

    public void setStreetPostalCode(String streetPostalCode) {
        this.streetPostalCode = streetPostalCode;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public int getAddressNumber() {
        return addressNumber;
    }

    /**
     * Because it takes an int, this setter cannot bring back an unset state; only 0 restores the
     * default value.
     */
    public void setAddressNumber(int addressNumber) {
        this.addressNumber = addressNumber;
    }

    public String getAddressComplements() {
        return addressComplements;
    }

    public void setAddressComplements(String addressComplements) {
        this.addressComplements = addressComplements;
    }

    public String getStreetNeighborhood() {
        return streetNeighborhood;
    }

    public void setStreetNeighborhood(String streetNeighborhood) {
        this.streetNeighborhood = streetNeighborhood;
    }

    public Integer getCityId() {
        return cityId;
    }

    /**
     * Passing null clears the city again, which makes hasCity false.
     */
    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public String getFacebookAccessToken() {
        return facebookAccessToken;
    }

    public void setFacebookAccessToken(String facebookAccessToken) {
        this.facebookAccessToken = facebookAccessToken;
    }

    public String getFacebookAppId() {
        return facebookAppId;
    }

    public void setFacebookAppId(String facebookAppId) {
        this.facebookAppId = facebookAppId;
    }

    public String getFacebookServiceId() {
        return facebookServiceId;
    }

    public void setFacebookServiceId(String facebookServiceId) {
        this.facebookServiceId = facebookServiceId;
    }
}
