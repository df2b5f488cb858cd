/*
 * Handler that passes the second path segment to onCodeEntered.
 */
package com.selvoro.cartolafc.deeplink.adapter;

import app.league.events.LeagueEventListener;

import java.net.URI;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class OpenPathNameDeeplinkHandler extends DeeplinkHandler {

  @Override
  public final void dispatch(@NotNull URI uri, @NotNull LeagueEventListener listener) {
    // getPath starts with "/", so element 0 of the split is empty. For example, /a/XYZ gives XYZ,
    // and a shorter path throws IndexOutOfBoundsException.
    listener.onCodeEntered(StringsKt.split(uri.getPath(), new String[]{"/"}, false, 0)
        .get(2));
  }
}
