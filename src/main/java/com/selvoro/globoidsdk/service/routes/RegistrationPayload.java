package com.selvoro.globoidsdk.service.routes;

/**
 * What a sign-up sends: the required fields, then the extra user data the form asked for. A part
 * whose fields stay unset is left out of the request.
 */
public class RegistrationPayload extends UserDataEnhancementPayload {
    private final String email;
    private final String name;
    private final String password;
    private final String serviceId;
    private final boolean termsOfUse;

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
        return getPhoneAreaCode() != null || getPhoneNumber() != null;
    }

    public boolean hasAddress() {
        return getStreetPostalCode() != null || getCityId() != null;
    }

    public boolean hasCity() {
        return getCityId() != null;
    }
}
