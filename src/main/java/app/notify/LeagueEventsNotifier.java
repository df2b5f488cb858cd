package app.notify;

import androidx.lifecycle.E_2;

import analytics6.LeagueAnalyticsKey;

import org.jetbrains.annotations.NotNull;

public final class LeagueEventsNotifier implements LeagueTrackingSession {

    @NotNull
    public final E_2<LeagueAnalyticsKey> events = new E_2<>();

    @Override
    public void postPosition(int position) {
        // Every reported position is wrapped in a new LeagueAnalyticsKey.
        events.i(new LeagueAnalyticsKey(position));
    }
}
