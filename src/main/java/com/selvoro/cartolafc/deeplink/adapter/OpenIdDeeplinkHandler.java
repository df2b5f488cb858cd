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
        // The "id" query parameter wins. If it is non-numeric, NumberFormatException propagates
        // uncaught.
        String id = UriUtilsKt.getQueryParameter(uri, "id");
        if (id != null) {
            listener.onTabSelected(Integer.parseInt(id));
        } else {
            try {
                // This fallback works on the full URI string, not just its path. A non-numeric
                // last element becomes InvalidDeeplinkException.
                int cartoleirinhoId =
                    Integer.parseInt(CollectionsKt.last(StringsKt.split(uri.toString(), new String[]{"/"}, false, 0)));
                listener.onTabSelected(cartoleirinhoId);
            } catch (NumberFormatException e) {
                throw new InvalidDeeplinkException();
            }
        }
    }
}
