/*
 * Handler that picks an origin id from the query string and passes it, trimmed, to
 * onInviteAccepted.
 */
package com.selvoro.cartolafc.deeplink.adapter;

import app.league.events.LeagueEventListener;

import java.net.URI;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import uri.UriUtilsKt;

public final class OpenOriginDeeplinkHandler extends DeeplinkHandler {

    @Override
    public final void dispatch(@NotNull URI uri, @NotNull LeagueEventListener listener) {
        String originId = UriUtilsKt.getQueryParameter(uri, "originId");
        if (originId == null) {
            // The alternate spelling origemId is tried only when originId is absent, so originId
            // wins if both are present.
            originId = UriUtilsKt.getQueryParameter(uri, "origemId");
        }
        if (originId == null) {
            // With neither parameter present, the listener is still called, with "0".
            originId = "0";
        }
        listener.onInviteAccepted(StringsKt.trim(originId).toString());
    }
}
