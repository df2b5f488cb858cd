/*
 * Builds a user agent token from the app name, API level and device model. It is always ready and
 * not immediate, and its value and public value are the same string.
 */
package com.selvoro.horizonclient.identification.provider;

import com.selvoro.horizonclient.identification.TokenType;
import com.selvoro.horizonclient.model.Token;

import org.jetbrains.annotations.NotNull;

public final class UserAgentTokenProvider extends TokenProvider {

    @NotNull
    public final Token token;

    public UserAgentTokenProvider(@NotNull String appName, int apiLevel, @NotNull String deviceModel) {
        // For example, appName "Shop", apiLevel 33 and deviceModel "X1" give "Mobile App: Shop -
        // Android API 33 - HorizonClient 1.13.1 - Device Model: X1".
        String userAgentWithDeviceModel = new StringBuilder("Mobile App: ")
                .append(appName)
                .append(" - Android API ")
                .append(apiLevel)
                .append(" - HorizonClient 1.13.1 - Device Model: ")
                .append(deviceModel).toString();
        this.token = new Token(TokenType.USERAGENT.getTokenName(), userAgentWithDeviceModel, userAgentWithDeviceModel);
        // The token field is set before this call because notifyListeners reads it through
        // getToken.
        super.notifyListeners();
    }

    @Override
    @NotNull
    public final TokenType getTokenType() {
        return TokenType.USERAGENT;
    }

    @Override
    @NotNull
    public final Token getToken() {
        return this.token;
    }

    @Override
    public final boolean isImmediate() {
        return false;
    }

    @Override
    public final boolean isReady() {
        return true;
    }
}
