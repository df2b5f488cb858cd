package com.selvoro.globoidsdk.model;

/**
 * The sign-in server's answer to a login or registration: the session token, the user's glbId,
 * the user's id and a message for the user.
 */
public class LoginResponse {
    private final String token;
    private final String glbId;
    private final long userId;
    private final String userMessage;

    public LoginResponse(String token, String glbId, long userId, String userMessage) {
        this.token = token;
        this.glbId = glbId;
        this.userId = userId;
        this.userMessage = userMessage;
    }

    public String getToken() {
        return token;
    }

    public String getGlbId() {
        return glbId;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserMessage() {
        return userMessage;
    }
}
