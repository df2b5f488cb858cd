/*
 * Handler that reads two round numbers from the path and reports them as a range through
 * onRangeChanged.
 */
package com.selvoro.cartolafc.deeplink.adapter;

import app.league.events.LeagueEventListener;

import java.net.URI;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import uri.UriUtilsKt;

public final class OpenTeamPlayerDeeplinkHandler extends DeeplinkHandler {

    @Override
    public final void dispatch(@NotNull URI uri, @NotNull LeagueEventListener listener) {
        // Element 0 of the split is the empty string before the leading slash, so /a/b/c/3/7 gives
        // 3 as the start. The last segment is read as the end.
        int startRound = Integer.parseInt(
            StringsKt.split(uri.getPath(), new String[]{"/"}, false, 0)
                .get(4)
        );
        int endRound = Integer.parseInt(UriUtilsKt.getLastPathSegment(uri));
        listener.onRangeChanged(startRound, endRound);
    }
}
