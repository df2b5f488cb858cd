/*
 * Immutable value object holding the data for a new account. FlowAPIPayloadParser turns it into
 * the JSON body under a "user" key, renaming name and password to "nome" and "senha".
 */
package com.selvoro.globoidsdk.model;

public class RegistrationPayload {

    private final String email;
    private final String name;
    private final String password;
    /**
     * Kept as text; the parser sends it as a JSON number through Integer.valueOf, and leaves it
     * out when null.
     */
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
}
