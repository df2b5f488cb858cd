package app.horizon;

import app.analytics3.SchemaEvent;

import auth.RequestCallback;

import horizon.error.HorizonError;

import org.jetbrains.annotations.NotNull;

/**
 * Ignores both outcomes, for calls whose result needs no handling.
 */
public final class NoOpResponseCallback implements RequestCallback {
    @Override
    public void onSuccess(@NotNull SchemaEvent.Track e) {}

    @Override
    public void onFailure(@NotNull SchemaEvent.Track event, @NotNull HorizonError error) {}
}
