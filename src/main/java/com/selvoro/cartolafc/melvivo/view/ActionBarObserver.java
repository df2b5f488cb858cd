/*
 * Fills the activity's average section from each new average-section model, or hides it when the
 * model is null. With a model, it shows the container and title and sets the container's click
 * behaviour from the model's click action type. It then writes the general, home and guest
 * averages and swaps each home or guest value with its locker. With null, only the container and
 * title are hidden. Every view comes from a lazy holder on the activity and may be null, so each
 * write is guarded. Visibility codes 0 and 8 are Android's VISIBLE and GONE.
 */
package com.selvoro.cartolafc.melvivo.view;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.melvador.AverageSectionViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

/**
 * Stateless apart from the activity it is bound to; all view lookups and the shared section
 * listener are read from that activity on each change.
 */
public final class ActionBarObserver implements Observer {
    public final AthleteActivity activity;

    public ActionBarObserver(AthleteActivity athleteActivity) {
        this.activity = athleteActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Unchecked cast: the observed value must be an AverageSectionViewModel or null, otherwise
        // a ClassCastException is thrown before any view is touched.
        AverageSectionViewModel averageSectionViewModel = (AverageSectionViewModel) obj;
        AthleteActivity athleteActivity = this.activity;
        // unit records whether the model branch ran; it stays null only for a null model, which is
        // what triggers the hiding block at the end.
        Unit unit;
        if (averageSectionViewModel != null) {
            View container = athleteActivity.averageSectionContainer.getValue();
            int visible = 0;
            if (container != null) {
                container.setVisibility(0);
            }
            View title = athleteActivity.averageSectionTitle.getValue();
            if (title != null) {
                title.setVisibility(0);
            }
            View clickableContainer = athleteActivity.averageSectionContainer.getValue();
            if (clickableContainer != null) {
                View.OnClickListener listener;
                // MASTER_CAT_WEBVIEW gets a new listener carrying this model's athlete id, while
                // TOUCHPOINT_PRO reuses the activity's shared section listener. Any other constant
                // throws NoWhenBranchMatchedException, so a new enum value needs its own case
                // here.
                switch (averageSectionViewModel.clickActionType) {
                    case MASTER_CAT_WEBVIEW:
                        listener = new AverageClickListener(athleteActivity, averageSectionViewModel.athleteId);
                        break;
                    case TOUCHPOINT_PRO:
                        listener = athleteActivity.sectionClickListener;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                clickableContainer.setOnClickListener(listener);
            }
            TextView generalValue = athleteActivity.averageSectionGeneralValue.getValue();
            if (generalValue != null) {
                generalValue.setText(averageSectionViewModel.generalAverage);
            }
            TextView homeValue = athleteActivity.averageSectionHomeValue.getValue();
            boolean showHomeLocker = averageSectionViewModel.showHomeLocker;
            if (homeValue != null) {
                // Value and locker are mutually exclusive: showHomeLocker true makes the home
                // value GONE (8) and, below, the locker VISIBLE (0); false does the reverse.
                homeValue.setVisibility(!showHomeLocker ? 0 : 8);
                homeValue.setText(averageSectionViewModel.homeAverage);
            }
            View homeLocker = athleteActivity.averageSectionHomeLocker.getValue();
            if (homeLocker != null) {
                homeLocker.setVisibility(showHomeLocker ? 0 : 8);
            }
            TextView guestValue = athleteActivity.averageSectionGuestValue.getValue();
            boolean showGuestLocker = averageSectionViewModel.showGuestLocker;
            if (guestValue != null) {
                guestValue.setVisibility(!showGuestLocker ? 0 : 8);
                guestValue.setText(averageSectionViewModel.guestAverage);
            }
            View guestLocker = athleteActivity.averageSectionGuestLocker.getValue();
            if (guestLocker != null) {
                // Same swap as for home, with visible holding 0: showGuestLocker true shows the
                // guest locker and hides the guest value, false the reverse.
                guestLocker.setVisibility(!showGuestLocker ? 8 : visible);
            }
            TextView clickDescription = athleteActivity.averageSectionClickDescription.getValue();
            if (clickDescription != null) {
                clickDescription.setText(averageSectionViewModel.clickDescription);
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // Only the container and title are hidden for a null model; the average texts, lockers and
        // click listener keep whatever the last model set.
        if (unit == null) {
            View container = athleteActivity.averageSectionContainer.getValue();
            if (container != null) {
                container.setVisibility(8);
            }
            View title = athleteActivity.averageSectionTitle.getValue();
            if (title != null) {
                title.setVisibility(8);
            }
        }
    }
}
