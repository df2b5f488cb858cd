/*
 * Opens deeplink strings for a LeagueEventListener that the router holds only by weak reference,
 * so the router does not keep it alive. open parses the string through DeeplinkResolver and gives
 * the URI to the matched adapter. An unmapped HTTP link falls back to a search on the raw string,
 * and an invalid link triggers a refresh.
 */
package app.deeplink;

import app.league.events.LeagueEventListener;

import com.selvoro.cartolafc.deeplink.exception.InvalidDeeplinkException;
import com.selvoro.cartolafc.deeplink.exception.UnMappedHttpException;

import deeplink.DeeplinkResolver;

import java.lang.ref.WeakReference;
import java.net.URI;

import org.jetbrains.annotations.NotNull;

public final class DeeplinkRouter {
    @NotNull
    public final WeakReference<LeagueEventListener> viewRef;

    public DeeplinkRouter(@NotNull LeagueEventListener view) {
        this.viewRef = new WeakReference<>(view);
    }

    public final void open(@NotNull String str) throws InvalidDeeplinkException {
        try {
            LeagueEventListener leagueEventListener = viewRef.get();
            // When the reference has been cleared, parsing is skipped entirely, so a bad link
            // raises no exception once the listener is gone.
            if (leagueEventListener != null) {
                DeeplinkResolver.INSTANCE.parseDeeplink(str).getAdapter().handle(URI.create(str), leagueEventListener);
            }
        } catch (UnMappedHttpException e) {
            LeagueEventListener leagueEventListener2 = viewRef.get();
            if (leagueEventListener2 != null) {
                leagueEventListener2.onSearchChanged(str);
            }
        } catch (InvalidDeeplinkException e) {
            LeagueEventListener leagueEventListener3 = viewRef.get();
            if (leagueEventListener3 != null) {
                leagueEventListener3.onRefresh();
            }
        }
    }
}
