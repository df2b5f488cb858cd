/*
 * Routes a click to one of three behaviours fixed by actionId: choosing the first cup on the
 * knockout step-two screen, cancelling a ConfirmationDialog, or running an AdvertisementView's
 * secondary action. The cup case writes the colour and cup number into the activity's league,
 * fades the other two cup icons out, animates the first icon and rebuilds the pager with the
 * default sections.
 */
package ui.listeners;

import android.view.View;
import android.view.animation.AnimationSet;

import app.animation.AnimationFactory;

import br.com.ralratro.cartolafc.league.creation.knockout.NewLeagueKnockoutStepTwoActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.dialog.ConfirmationDialog;
import advertisement2.AdvertisementView;

// Click handler shared by several screens; actionId selects what is done with the target.
public final class LeagueStepClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 expects a NewLeagueKnockoutStepTwoActivity target, 1 a
     * ConfirmationDialog, and any other value an AdvertisementView. A target of the wrong type throws
     * ClassCastException on click.
     */
    public final int actionId;
    public final Object target;

    public LeagueStepClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        Object target = this.target;
        switch (actionId) {
            case 0:
                {
                    NewLeagueKnockoutStepTwoActivity activity = (NewLeagueKnockoutStepTwoActivity) target;
                    // Cup 1 pairs with decoration colour FFFFF0; the matching listeners in this
                    // package use FFFFF1 with cup 2 and FFFFF2 with cup 3.
                    activity.league.setDecorationColor("FFFFF0");
                    activity.league.setCupColor(1);
                    activity.cupIconTwo.animate().alpha(0.0F);
                    activity.cupIconThree.animate().alpha(0.0F);
                    activity.cupIconOne.animate().alpha(1.0F);
                    View firstCupIndicator = activity.cupIconOne;
                    AnimationSet set = AnimationFactory.createAnimationSet(activity.getBaseContext());
                    // createAnimationSet may return null; the fade still runs but no extra animation starts.
                    if (set != null) {
                        // Clearing first stops any animation already running on the icon, so a
                        // repeated tap starts the set again from the beginning.
                        firstCupIndicator.clearAnimation();
                        firstCupIndicator.startAnimation(set);
                    }
                    ArrayList list = NewLeagueKnockoutStepTwoActivity.defaultSections();
                    // setupPager receives the page currently shown together with the default
                    // section list.
                    activity.setupPager(activity.viewPager.getCurrentItem(), list);
                    return;
                }
            case 1:
                {
                    ConfirmationDialog dialog = (ConfirmationDialog) target;
                    // onCancel is optional: when it is set it runs before the dismissal, and the
                    // dialog is dismissed whether or not it is set.
                    Function0<Unit> callback = dialog.onCancel;
                    if (callback != null) {
                        callback.invoke();
                    }
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    AdvertisementView dialog = (AdvertisementView) target;
                    // Same order as the confirmation case: the optional onSecondaryClick runs
                    // first, then the view is dismissed.
                    Function0<Unit> callback = dialog.onSecondaryClick;
                    if (callback != null) {
                        callback.invoke();
                    }
                    dialog.dismiss();
                    return;
                }
        }
    }
}
