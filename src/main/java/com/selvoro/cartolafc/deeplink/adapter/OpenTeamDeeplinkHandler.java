/*
 * Handler that reads the last path segment as a team id and passes it to onItemClicked.
 */
package com.selvoro.cartolafc.deeplink.adapter;

import app.league.events.LeagueEventListener;

import java.net.URI;

import org.jetbrains.annotations.NotNull;

import uri.UriUtilsKt;

public final class OpenTeamDeeplinkHandler extends DeeplinkHandler {

  @Override
  public final void dispatch(@NotNull URI uri, @NotNull LeagueEventListener listener) {
    // A non-numeric segment throws NumberFormatException, and no InvalidDeeplinkException is
    // raised here.
    int teamId = Integer.parseInt(UriUtilsKt.getLastPathSegment(uri));
    listener.onItemClicked(teamId);
  }
}
