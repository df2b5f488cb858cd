/*
 * Sends screen views and events to Google Analytics through one tracker shared app-wide, since the
 * bean is a singleton. afterInject must run before any send, as it creates the tracker, tags it
 * with the stored user id and sets dispatch and reporting options. Custom dimensions collect on a
 * shared screen view builder and go out with every later screen view until clearDimension swaps in
 * a new builder. Events are built fresh each time and carry none of them.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.AnalyticsActionVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsCategoryVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsDimensionVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsLabelVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsScreenVO;
import br.com.ralratro.cartolafc.repository.disk.SessionRepositoryDiskImpl_;

import com.selvoro.globoidsdk.eventtracker.EventTracker;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class TrackingServiceImpl implements TrackingService {

    private static final String UID = "&uid";
    private static final int PERIOD = 5;

    private Tracker tracker;

    private HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();

    @AfterInject
    void afterInject() {
        final Context context = ElravexApplication_.getInstance();
        // The user id comes from the session stored on disk and is set on the tracker as text
        // under the "&uid" field, so every later hit from this tracker carries it.
        final long uid = SessionRepositoryDiskImpl_.getInstance_(context).getUserId();
        final GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        // Hits are dispatched from local storage every 5 seconds.
        analytics.setLocalDispatchPeriod(PERIOD);

        tracker = analytics.newTracker(R.xml.global_tracker);
        tracker.set(UID, String.valueOf(uid));
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(false);
    }

    @Override
    public void sendScreen(@AnalyticsScreenVO.Screen String screenName) {
        // This resolves to the private overload because the second argument is a builder, not a
        // path string, so any dimensions added earlier go out with it.
        sendScreen(screenName, screenViewBuilder);
    }

    @Override
    public TrackingServiceImpl addDimension(@AnalyticsDimensionVO.Key int key, @AnalyticsDimensionVO.Value String value) {
        screenViewBuilder.setCustomDimension(key, value);
        return this;
    }

    @Override
    public void clearDimension() {
        screenViewBuilder = new HitBuilders.ScreenViewBuilder();
    }

    @Override
    public void sendScreen(@AnalyticsScreenVO.Screen String screenName, String path) {
        // A non-null, non-empty path is appended straight on with no separator added: "Team" plus
        // "/42" becomes "Team/42".
        screenName += path == null || path.isEmpty() ? "" : path;
        sendScreen(screenName, screenViewBuilder);
    }

    @Override
    /**
     * Send event on tracker.
     *
     * @param category @AnalyticsCategoryVO.Category - category from event.
     * @param action   @AnalyticsActionVO.Action - action from event.
     * @param label    @AnalyticsLabelVO.Label - label from event.
     */
    public void sendEvent(@AnalyticsCategoryVO.Category String category,
                          @AnalyticsActionVO.Action String action,
                          @AnalyticsLabelVO.Label String label) {
        sendEvent(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label).build());
    }

    @Override
    /**
     * Send event on tracker.
     *
     * @param category @AnalyticsCategoryVO.Category - category from event.
     * @param action   @AnalyticsActionVO.Action - action from event.
     */
    public void sendEvent(@AnalyticsCategoryVO.Category String category,
                          @AnalyticsActionVO.Action String action) {
        sendEvent(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action).build());
    }

    private void sendEvent(@NonNull Map<String, String> build) {
        tracker.send(build);
    }

    private void sendScreen(@NonNull String screenName, @NonNull HitBuilders.ScreenViewBuilder builder) {
        // Each screen view is logged to EventTracker with the device's Build.PRODUCT before the
        // analytics hit; setScreenName stays on the tracker, so later events are also reported
        // under this screen.
        EventTracker.register(EventTracker.Operation.SCREENVIEW, Build.PRODUCT, screenName);
        tracker.setScreenName(screenName);
        tracker.send(builder.build());
    }
}
