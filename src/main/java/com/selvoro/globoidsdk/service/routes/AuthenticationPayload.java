package com.selvoro.globoidsdk.service.routes;

/**
 * What a login with e-mail and password sends. A null service id is left out of the request.
 */
public class AuthenticationPayload {
    private final String email;
    private final String password;
    private final String serviceId;

    public AuthenticationPayload(String email, String password, String serviceId) {
        this.email = email;
        this.password = password;
        this.serviceId = serviceId;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getServiceId() {
        return serviceId;
    }
}
