/*
 * Handler that reads the home and visitor club ids from the query string and reports them together
 * through onScoreChanged.
 */
package com.selvoro.cartolafc.deeplink.adapter;

import app.league.events.LeagueEventListener;

import com.selvoro.cartolafc.deeplink.exception.InvalidDeeplinkException;

import java.net.URI;

import org.jetbrains.annotations.NotNull;

import uri.UriUtilsKt;

public final class OpenMatchDeeplinkHandler extends DeeplinkHandler {

    @Override
    public final void dispatch(@NotNull URI uri, @NotNull LeagueEventListener listener)
        throws InvalidDeeplinkException {
        String localTeamId = UriUtilsKt.getQueryParameter(uri, "clube_da_casa_id");
        if (localTeamId != null) {
            String visitorTeamId = UriUtilsKt.getQueryParameter(uri, "clube_visitante_id");
            if (visitorTeamId != null) {
                // Both ids go through Integer.parseInt here, so a non-numeric value throws
                // NumberFormatException instead of InvalidDeeplinkException.
                listener.onScoreChanged(
                    Integer.parseInt(localTeamId),
                    Integer.parseInt(visitorTeamId)
                );
                return;
            }
        }
        // Reached when either parameter is missing. For example, a query with only
        // clube_da_casa_id=5 ends here.
        throw new InvalidDeeplinkException();
    }
}
