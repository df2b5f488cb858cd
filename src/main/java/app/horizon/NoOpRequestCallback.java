/*
 * RequestCallback whose success and failure handlers both do nothing, so the event and any
 * HorizonError are discarded.
 */
package app.horizon;

import app.analytics3.Event;

import auth.RequestCallback;

import horizon.error.HorizonError;

import org.jetbrains.annotations.NotNull;

public final class NoOpRequestCallback implements RequestCallback {
    @Override
    public void onSuccess(@NotNull Event e) {}

    @Override
    public void onFailure(@NotNull Event event, @NotNull HorizonError error) {}
}
