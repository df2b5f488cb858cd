/*
 * Implements two callback interfaces with one pair of untyped fields, and casts them differently
 * for each. As a ListenerSet event, first is an EventTime and second a String. Both go to
 * DefaultAnalyticsCollector.b together with the listener being notified.
 */
package app.model2;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

import java.io.File;

public final class ModelDownloadCallback implements FileDownloadTask.Callback, ListenerSet.Event {
    // Meaning of both values depends on which interface the instance is used through
    public final Object first;
    public final Object second;

    public ModelDownloadCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * ListenerSet calls this once for each registered listener, so the same EventTime and String
     * go to every listener.
     */
    @Override
    public final void invoke(Object object) {
        DefaultAnalyticsCollector.b((AnalyticsListener.EventTime) this.first, (String) this.second, (AnalyticsListener) object);
    }

    @Override
    public final void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).b((ModelManager.TaskHandler) this.first, (Model) this.second, file);
    }
}
