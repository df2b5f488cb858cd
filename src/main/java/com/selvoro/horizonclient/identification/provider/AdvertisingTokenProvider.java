/*
 * Supplies the advertising token, which is not ready until an advertising id is set; until then
 * its value is an empty string.
 */
package com.selvoro.horizonclient.identification.provider;

import com.selvoro.horizonclient.identification.TokenType;
import com.selvoro.horizonclient.model.Token;

import org.jetbrains.annotations.NotNull;

public final class AdvertisingTokenProvider extends TokenProvider {

    /**
     * Public and mutable, so the id can be set after construction, and setting it makes isReady
     * true.
     */
    public String advertisingId;

    public AdvertisingTokenProvider() {
        this(null);
    }

    public AdvertisingTokenProvider(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    @Override
    @NotNull
    public final TokenType getTokenType() {
        return TokenType.ADVERTISING;
    }

    @Override
    @NotNull
    public final Token getToken() {
        String advertisingId2 = this.advertisingId;
        // A new token is built on each call, so a later id is picked up; the public value is
        // always null.
        return new Token(TokenType.ADVERTISING.getTokenName(), advertisingId2 == null ? "" : advertisingId2, null);
    }

    @Override
    public final boolean isImmediate() {
        return false;
    }

    @Override
    public final boolean isReady() {
        return this.advertisingId != null;
    }
}
