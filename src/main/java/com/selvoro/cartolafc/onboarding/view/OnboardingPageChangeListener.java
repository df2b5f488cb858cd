/*
 * Reacts when the user moves between onboarding pages. Each selected page is logged as an
 * analytics action and then passed to the controller's view, so the view can mark that position.
 * Scroll progress and scroll state changes are ignored.
 */
package com.selvoro.cartolafc.onboarding.view;

import androidx.viewpager.widget.ViewPager;

import app.analytics.Event2;
import app.tracking4.AnalyticsTracker;

import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;

public final class OnboardingPageChangeListener implements ViewPager.OnPageChangeListener {
    public final OnboardingActivity activity;

    public OnboardingPageChangeListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //Empty implementation
    }

    @Override
    public void onPageSelected(int position) {
        final OnboardingActivity activity = this.activity;
        final AnalyticsTracker tracker = activity.getTracker();
        // The event uses the onboarding category and the navigate action, with the page index as
        // its label, so selecting page 2 logs the label "2".
        Event2.Builder builder = new Event2.Builder();
        builder.setCategory(Category.ONBOARDING.getValue());
        builder.setAction(Action.NAVIGATE.getValue());
        builder.label = String.valueOf(position);
        Event2 event = builder.build();
        tracker.tracker.trackAction(event);
        // Tracking runs before the view update, so the event has already been sent if the view
        // call throws.
        activity.getController().getView().selectPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //Empty implementation
    }
}
