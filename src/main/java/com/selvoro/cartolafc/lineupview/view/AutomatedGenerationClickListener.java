/*
 * On a click, logs an analytics event for automated lineup generation. Then, if the fragment has
 * an activity, it builds an AdvertisementView dialog whose handlers lead back into the fragment.
 * The ad shown comes from the current state of the fragment's automated lineup presenter. The
 * image click handler is attached only when that state is non-null, and ad content is filled in
 * only for the Content state.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.state.AdState;
import advertisement2.AdvertisementView;
import app.analytics.Event2;
import app.lineup.tracking.LineupTrackerViewModel;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

public final class AutomatedGenerationClickListener implements View.OnClickListener {

    public final LineUpFragment fragment;

    public AutomatedGenerationClickListener(LineUpFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(View it) {
        LineUpFragment fragment2 = this.fragment;
        LineupTrackerViewModel tracker = fragment2.getAnalyticsController();
        Event2.Builder builder = new Event2.Builder();
        builder.category = Category.LINEUP_AND_MARKET.getValue();
        builder.action = Action.AUTOMATED_LINEUP_GENERATION.getValue();
        builder.label = Label.AUTOMATED_LINEUP.getValue();
        Event2 event = builder.build();
        // The event is tracked before the activity check, so it is recorded even when the fragment
        // is detached and no dialog appears.
        tracker.tracker.trackAction(event);
        FragmentActivity activity = fragment2.getActivity();
        if (activity != null) {
            AdvertisementView advertisementView = new AdvertisementView(activity);
            // The state is read once, at click time, and may be null, for example before the
            // presenter has published any.
            AdState adState = fragment2.automatedLineupPresenter.getValue().getState().getValue();
            if (adState != null) {
                // The confirm handler keeps the exact state object read above, not a later one.
                advertisementView.onImageClick = new AutomatedGenerationConfirmClick(fragment2, adState);
                if (adState instanceof AdState.Content) {
                    AdvertisementViewModel view = ((AdState.Content) adState).getView();
                    if (view != null) {
                        advertisementView.binding.advertisement.configure(view);
                    }
                }
            }
            // Cancel and know-more handlers are attached whatever the ad state is, including null.
            advertisementView.onButtonClick = new AutomatedGenerationCancelClick(fragment2);
            advertisementView.onSecondaryClick = new AutomatedGenerationKnowMoreClick(fragment2, activity);
            advertisementView.show();
        }
    }
}
