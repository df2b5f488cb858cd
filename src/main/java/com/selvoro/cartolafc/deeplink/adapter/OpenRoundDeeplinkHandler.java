/*
 * Handler that parses the second path segment as an int and passes it to onPageSelected.
 */
package com.selvoro.cartolafc.deeplink.adapter;

import app.league.events.LeagueEventListener;

import java.net.URI;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class OpenRoundDeeplinkHandler extends DeeplinkHandler {

    @Override
    public final void dispatch(@NotNull URI uri, @NotNull LeagueEventListener listener) {
        // The leading slash makes element 0 empty, so /r/12 splits to "", "r", "12" and yields 12.
        // A non-numeric segment throws NumberFormatException.
        listener.onPageSelected(Integer.parseInt(
            StringsKt.split(uri.getPath(), new String[]{"/"}, false, 0)
                .get(2)
        ));
    }
}
