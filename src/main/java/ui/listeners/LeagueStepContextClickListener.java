/*
 * Routes a click to one of four behaviours chosen by actionId: choosing the second cup on the
 * knockout step-two screen, closing a ConfirmationDialog, running an AdvertisementView's button
 * action, or going back from a FamilyMemberLeaveFragment's host activity. The cup case mirrors
 * LeagueStepClickListener but writes cup 2 and colour FFFFF1, fades out the first and third icons,
 * and rebuilds the pager with the second-cup sections.
 */
package ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.animation.AnimationSet;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.animation.AnimationFactory;

import br.com.ralratro.cartolafc.league.creation.knockout.NewLeagueKnockoutStepTwoActivity;

import com.selvoro.obderix.connect.mobile.accountManagement.family.member.leave.FamilyMemberLeaveFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.dialog.ConfirmationDialog;
import advertisement2.AdvertisementView;

// Click handler shared by several screens; actionId selects what is done with the target.
public final class LeagueStepContextClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; if the target's runtime type does not match the case that actionId
     * selects, the click throws ClassCastException.
     */
    public final int actionId;
    /**
     * Typed as OnCreateContextMenuListener so activities, dialogs and fragments all fit. actionId
     * picks the cast: 0 is the step-two activity, 1 a ConfirmationDialog, 2 an AdvertisementView, and
     * anything else a FamilyMemberLeaveFragment.
     */
    public final View.OnCreateContextMenuListener target;

    public LeagueStepContextClickListener(View.OnCreateContextMenuListener target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        View.OnCreateContextMenuListener target = this.target;
        switch (actionId) {
            case 0:
                {
                    NewLeagueKnockoutStepTwoActivity activity = (NewLeagueKnockoutStepTwoActivity) target;
                    activity.league.setDecorationColor("FFFFF1");
                    activity.league.setCupColor(2);
                    // After these fades finish, only the chosen cup's icon is left fully opaque
                    // and the other two are transparent.
                    activity.cupIconOne.animate().alpha(0.0F);
                    activity.cupIconThree.animate().alpha(0.0F);
                    activity.cupIconTwo.animate().alpha(1.0F);
                    View secondCupIndicator = activity.cupIconTwo;
                    AnimationSet set = AnimationFactory.createAnimationSet(activity.getBaseContext());
                    // createAnimationSet may return null; then only the fade runs.
                    if (set != null) {
                        secondCupIndicator.clearAnimation();
                        secondCupIndicator.startAnimation(set);
                    }
                    ArrayList list = NewLeagueKnockoutStepTwoActivity.secondCupSections();
                    // setupPager receives the page currently shown together with the second-cup
                    // section list.
                    activity.setupPager(activity.viewPager.getCurrentItem(), list);
                    return;
                }
            case 1:
                {
                    // Unlike LeagueStepClickListener, this case dismisses the ConfirmationDialog
                    // without calling its onCancel callback.
                    Dialog dialog = (ConfirmationDialog) target;
                    dialog.dismiss();
                    return;
                }
            case 2:
                {
                    AdvertisementView dialog = (AdvertisementView) target;
                    // The optional onButtonClick runs before the view is dismissed; if it is null,
                    // the view is still dismissed.
                    Function0<Unit> callback = dialog.onButtonClick;
                    if (callback != null) {
                        callback.invoke();
                    }
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    Fragment fragment = (FamilyMemberLeaveFragment) target;
                    // getActivity returns null when the fragment is not attached, and then the
                    // click does nothing.
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
        }
    }
}
