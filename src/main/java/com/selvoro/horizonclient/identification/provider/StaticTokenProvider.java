/*
 * Wraps a token type and a fixed value given at construction into a token with a null public value
 * that is always ready and immediate.
 */
package com.selvoro.horizonclient.identification.provider;

import com.selvoro.horizonclient.identification.TokenType;
import com.selvoro.horizonclient.model.Token;

import org.jetbrains.annotations.NotNull;

public final class StaticTokenProvider extends TokenProvider {

    @NotNull
    public final TokenType tokenType;
    @NotNull
    public final Token token;

    public StaticTokenProvider(@NotNull TokenType tokenType, @NotNull String providerToken) {
        this.tokenType = tokenType;
        // The token is built before notifyListeners, which reads it through getToken.
        token = new Token(tokenType.getTokenName(), providerToken, null);
        super.notifyListeners();
    }

    @Override
    @NotNull
    public final TokenType getTokenType() {
        return this.tokenType;
    }

    @Override
    @NotNull
    public final Token getToken() {
        return this.token;
    }

    @Override
    public final boolean isImmediate() {
        return true;
    }

    @Override
    public final boolean isReady() {
        return true;
    }
}
