/*
 * Handler that requires a slug query parameter and hands it to onLinkOpened.
 */
package com.selvoro.cartolafc.deeplink.adapter;

import app.league.events.LeagueEventListener;

import com.selvoro.cartolafc.deeplink.exception.InvalidDeeplinkException;

import java.net.URI;

import org.jetbrains.annotations.NotNull;

import uri.UriUtilsKt;

public final class OpenSlugDeeplinkHandler extends DeeplinkHandler {

    @Override
    public final void dispatch(@NotNull URI uri, @NotNull LeagueEventListener listener)
        throws InvalidDeeplinkException {
        String slug = UriUtilsKt.getQueryParameter(uri, "slug");
        // Without a slug, no listener call is made and the link is rejected with
        // InvalidDeeplinkException.
        if (slug == null) {
            throw new InvalidDeeplinkException();
        }
        listener.onLinkOpened(slug);
    }
}
