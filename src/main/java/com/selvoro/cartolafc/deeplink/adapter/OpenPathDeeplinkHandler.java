/*
 * Handler that passes the URI's last path segment, with no parsing or check, to
 * listener.showMessage.
 */
package com.selvoro.cartolafc.deeplink.adapter;

import app.league.events.LeagueEventListener;

import java.net.URI;

import org.jetbrains.annotations.NotNull;

import uri.UriUtilsKt;

public final class OpenPathDeeplinkHandler extends DeeplinkHandler {

  @Override
  public final void dispatch(@NotNull URI uri, @NotNull LeagueEventListener listener) {
    listener.showMessage(UriUtilsKt.getLastPathSegment(uri));
  }
}
