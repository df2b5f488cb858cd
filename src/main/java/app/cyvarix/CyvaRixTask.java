/*
 * Runnable whose run() only calls SuggestedEventsManager.a(), keeping no state.
 */
package app.cyvarix;

import com.facebook.appevents.suggestedevents.SuggestedEventsManager;

public final class CyvaRixTask implements Runnable {
    @Override
    public final void run() {
        SuggestedEventsManager.a();
    }
}
