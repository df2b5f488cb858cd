/*
 * One observer class serves two activities, chosen by the int passed at construction. Type 0
 * expects a FinishedChallengesSeeAllActivity and an ItemPage, and loads the page into that
 * activity's adapter. Any other type expects a ShirtActivity and a Boolean, and forwards both to
 * ShirtActivity.showErrorDialog.
 */
package com.selvoro.cartolafc.competition.challengesseeall;

import androidx.lifecycle.Observer;

import app.market.ItemPage;
import auth.activity.ObdeRixResumeActivity;
import com.selvoro.cartolafc.customization.shirt.ShirtActivity;

public final class ChallengesSeeAllObserver implements Observer {
    public final int type;
    public final ObdeRixResumeActivity activity;

    public ChallengesSeeAllObserver(ObdeRixResumeActivity obdeRixResumeActivity, int n2) {
        this.type = n2;
        this.activity = obdeRixResumeActivity;
    }

    @Override
    public final void onChanged(Object object) {
        int n2 = this.type;
        // The casts depend on this pairing, so a type that does not match the activity passed
        // fails with ClassCastException.
        if (n2 != 0) {
            ShirtActivity.showErrorDialog((ShirtActivity)this.activity, (Boolean)object);
        } else {
            ItemPage itemPage;
            FinishedChallengesSeeAllActivity finishedChallengesSeeAllActivity = (FinishedChallengesSeeAllActivity)this.activity;
            itemPage = (ItemPage)object;
            // A null page leaves the adapter unchanged.
            if (itemPage != null) {
                // The page total becomes the adapter's team id, used to mark winning rows and
                // president badges.
                finishedChallengesSeeAllActivity.getFinishedHeadToHeadsAdapter().selectedRoundId = itemPage.total;
                // Unlike addList, this assigns the page's list itself instead of copying it into a
                // new ArrayList.
                finishedChallengesSeeAllActivity.getFinishedHeadToHeadsAdapter().items = itemPage.items;
                // The fields are set directly and bypass addList, so this full refresh is needed
                // for the rows to redraw.
                finishedChallengesSeeAllActivity.getFinishedHeadToHeadsAdapter().notifyDataSetChanged();
            }
        }
    }
}
