/*
 * Base for deeplink handlers: handle prints the URI to standard output, then passes the URI and
 * the listener to the subclass's dispatch. Dispatch turns the link into a listener call or throws
 * InvalidDeeplinkException. Because handle is final, every call through it prints before it
 * dispatches.
 */
package com.selvoro.cartolafc.deeplink.adapter;

import app.league.events.LeagueEventListener;

import com.selvoro.cartolafc.deeplink.exception.InvalidDeeplinkException;

import java.net.URI;

import org.jetbrains.annotations.NotNull;

public abstract class DeeplinkHandler {

    public final void handle(@NotNull URI uri, @NotNull LeagueEventListener listener)
        throws InvalidDeeplinkException {
        System.out.println("\nDEEPLINK " + uri);
        dispatch(uri, listener);
    }

    public abstract void dispatch(@NotNull URI uri, @NotNull LeagueEventListener listener)
        throws InvalidDeeplinkException;
}
