package br.com.ralratro.cartolafc.club.comparison;

import android.view.View;

import analytics.ClubsComparisonAnalytics;
import app.dialog3.InfoDialog;
import home.viewmodel.AppNavigator;
import events.TrackingEvent;

import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click listener shared by the {@link ClubsComparisonActivity} download button
 * and the {@link InfoDialog} positive button.
 * <p>
 * The action selects which of the two the target is.
 */
public final class ComparisonClickListener implements View.OnClickListener {

    /**
     * 0 needs a ClubsComparisonActivity target; any other value needs an InfoDialog. A mismatched
     * target fails the cast on click.
     */
    private final int action;
    private final Object target;

    public ComparisonClickListener(final Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        // Only 0 is named; every other action falls to the dialog branch.
        final int ACTION_DOWNLOAD_GE_APP = 0;

        switch (action) {
            case ACTION_DOWNLOAD_GE_APP: {
                ClubsComparisonActivity activity = ((ClubsComparisonActivity) target);
                final ClubsComparisonAnalytics analytics = activity.getAnalyticsController();

                // The click is tracked before navigating, so the event is sent even if navigation
                // leaves the screen.
                TrackingEvent.Builder builder = new TrackingEvent.Builder();
                builder.category = Category.ROUND_MATCHES.getValue();
                builder.action = Action.MATCH_CLICK.getValue();
                builder.label = Label.CLUB_COMPARISON_DOWNLOAD_GE_APP.getValue();
                TrackingEvent event = builder.build();
                analytics.tracker.track(event);

                ((AppNavigator) activity.navigator.getValue()).openClubsComparisonScreen(activity);
                return;
            }

            default: {
                InfoDialog infoDialog = ((InfoDialog) target);
                // The optional callback runs before the dialog is dismissed.
                Function0<Unit> onDismiss = infoDialog.onDismiss;
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                infoDialog.dismiss();
                return;
            }
        }
    }
}
