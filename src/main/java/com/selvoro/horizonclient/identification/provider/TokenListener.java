/*
 * Receives the parts of a provider's token, or an exception instead.
 */
package com.selvoro.horizonclient.identification.provider;

import org.jetbrains.annotations.NotNull;

public interface TokenListener {

    void onToken(@NotNull String tokenType, @NotNull String tokenName, String tokenValue);

    void onError(@NotNull Exception exception);
}
