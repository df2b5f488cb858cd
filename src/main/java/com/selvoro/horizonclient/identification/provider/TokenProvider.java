/*
 * Base for token providers: each reports a type, a token and readiness flags. Queued listeners get
 * the current token once when notifyListeners runs. Two providers are equal when their token types
 * match.
 */
package com.selvoro.horizonclient.identification.provider;

import com.selvoro.horizonclient.identification.TokenType;
import com.selvoro.horizonclient.model.Token;

import java.util.concurrent.ArrayBlockingQueue;

import org.jetbrains.annotations.NotNull;

public abstract class TokenProvider {

    @NotNull
    public final ArrayBlockingQueue<TokenListener> listeners = new ArrayBlockingQueue<>(100);

    @NotNull
    public abstract TokenType getTokenType();

    @NotNull
    public abstract Token getToken();

    public abstract boolean isImmediate();

    public abstract boolean isReady();

    public final void notifyListeners() {
        // The token is read once before the loop, so every drained listener gets the same token,
        // passed as type, value and public value.
        Token token = this.getToken();
        while (!this.listeners.isEmpty()) {
            TokenListener tokenListener = this.listeners.poll();
            if (tokenListener != null) {
                tokenListener.onToken(token.getType(), token.getValue(), token.getPublicValue());
            }

        }

    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TokenProvider) {
            return this.getTokenType() == ((TokenProvider) other).getTokenType();
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the type's name, so providers that are equal by type share a hash code.
        return this.getTokenType().getTokenName().hashCode();
    }
}
