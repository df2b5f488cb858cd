/*
 * Callback that receives a token string on success, or an error signal.
 */
package com.selvoro.horizonclient.identification.provider;

import org.jetbrains.annotations.NotNull;

public interface TokenCallback {

    void onSuccess(@NotNull String token);

    void onError();
}
