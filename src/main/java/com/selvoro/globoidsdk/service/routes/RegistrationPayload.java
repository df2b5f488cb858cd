package com.selvoro.globoidsdk.service.routes;

/**
 * What a sign-up sends: the required fields, then the extra user data the form asked for. A part
 * whose fields stay unset is left out of the request.
 */
public class RegistrationPayload {
    private final String email;
    private final String name;
    private final String password;
    private final String serviceId;
    private final boolean termsOfUse;
    private String birthDate;
    private String gender;
    private String cpf;
    private String phoneAreaCode;
    private String phoneNumber;
    private String streetPostalCode;
    private String addressType;
    private String streetAddress;
    private String addressNumber;
    private String addressComplements;
    private String streetNeighborhood;
    private Integer cityId;
    private Integer regionId;
    private Integer countryId;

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

    public String getAddressNumber() {
        return addressNumber;
    }

    public void setAddressNumber(String addressNumber) {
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

    public RegistrationPayload(String email, String name, String password, String serviceId, boolean termsOfUse) {
        this.email = email;
        this.name = name;
        this.password = password;
        this.serviceId = serviceId;
        this.termsOfUse = termsOfUse;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getServiceId() {
        return serviceId;
    }

    public boolean hasTermsOfUse() {
        return termsOfUse;
    }

    public boolean hasPhone() {
        return phoneAreaCode != null || phoneNumber != null;
    }

    public boolean hasAddress() {
        return streetPostalCode != null || cityId != null;
    }

    public boolean hasCity() {
        return cityId != null;
    }
}
