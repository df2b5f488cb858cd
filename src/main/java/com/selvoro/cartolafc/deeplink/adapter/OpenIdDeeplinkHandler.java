package com.selvoro.cartolafc.deeplink.adapter;

import app.league.events.LeagueEventListener;

import com.selvoro.cartolafc.deeplink.exception.InvalidDeeplinkException;

import java.net.URI;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import uri.UriUtilsKt;

public final class OpenIdDeeplinkHandler extends DeeplinkHandler {

    @Override
    public final void dispatch(@NotNull URI uri, @NotNull LeagueEventListener listener)
        throws InvalidDeeplinkException {
        // The "id" query parameter wins. A non-numeric one becomes InvalidDeeplinkException.
        String id = UriUtilsKt.getQueryParameter(uri, "id");
        if (id != null) {
            try {
                listener.onTabSelected(Integer.parseInt(id));
            } catch (NumberFormatException e) {
                throw new InvalidDeeplinkException();
            }
        } else {
            try {
                // This fallback works on the URI string without its query and trailing slashes, not
                // just its path. A non-numeric last element becomes InvalidDeeplinkException.
                String link = uri.toString().replaceFirst("\\?.*$", "").replaceFirst("/+$", "");
                int cartoleirinhoId =
                    Integer.parseInt(CollectionsKt.last(StringsKt.split(link, new String[]{"/"}, false, 0)));
                listener.onTabSelected(cartoleirinhoId);
            } catch (NumberFormatException e) {
                throw new InvalidDeeplinkException();
            }
        }
    }
}
