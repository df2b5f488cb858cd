/*
 * Wraps each reported position in a LeagueAnalyticsKey and publishes it through a LiveData.
 * Observers receive the latest event, and setValue requires the main thread.
 */
package app.notify;

import androidx.lifecycle.MutableLiveData;

import analytics6.LeagueAnalyticsKey;

import org.jetbrains.annotations.NotNull;

public final class LeagueEventsNotifier implements LeagueTrackingSession {

    @NotNull
    public final MutableLiveData<LeagueAnalyticsKey> events = new MutableLiveData<>();

    @Override
    public void postPosition(int position) {
        events.setValue(new LeagueAnalyticsKey(position));
    }
}
