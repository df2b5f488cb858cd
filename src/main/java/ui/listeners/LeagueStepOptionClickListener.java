/*
 * Routes a click to one of four behaviours chosen by actionId: choosing the third cup on the
 * step-two screen, dismissing an ActionDialog after its optional onDismiss, running an
 * AdvertisementView's image action, or going back from a FamilyMemberLeaveFragment's host
 * activity. The cup case writes cup 3 and colour FFFFF2, fades out the first two icons and
 * rebuilds the pager with the third-cup sections.
 */
package ui.listeners;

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

import ui.dialog.ActionDialog;
import advertisement2.AdvertisementView;

// Click handler shared by several screens; actionId selects what is done with the target.
public final class LeagueStepOptionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; if the target's runtime type is not the one the selected case
     * expects, the click throws ClassCastException.
     */
    public final int actionId;
    /**
     * actionId picks the cast: 0 is the step-two activity, 1 an ActionDialog, 2 an AdvertisementView,
     * and anything else a FamilyMemberLeaveFragment.
     */
    public final View.OnCreateContextMenuListener target;

    public LeagueStepOptionClickListener(View.OnCreateContextMenuListener target, int actionId) {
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
                    activity.league.setDecorationColor("FFFFF2");
                    activity.league.setCupColor(3);
                    // Fading out the other two icons leaves only the third cup visible once the
                    // animations end.
                    activity.cupIconOne.animate().alpha(0.0F);
                    activity.cupIconTwo.animate().alpha(0.0F);
                    activity.cupIconThree.animate().alpha(1.0F);
                    View thirdCupIndicator = activity.cupIconThree;
                    AnimationSet set = AnimationFactory.createAnimationSet(activity.getBaseContext());
                    // createAnimationSet may return null; then only the fade runs.
                    if (set != null) {
                        thirdCupIndicator.clearAnimation();
                        thirdCupIndicator.startAnimation(set);
                    }
                    ArrayList list = NewLeagueKnockoutStepTwoActivity.thirdCupSections();
                    // setupPager receives the page currently shown together with the third-cup
                    // section list.
                    activity.setupPager(activity.viewPager.getCurrentItem(), list);
                    return;
                }
            case 1:
                {
                    ActionDialog dialog = (ActionDialog) target;
                    Function0<Unit> callback = dialog.onDismiss;
                    if (callback != null) {
                        callback.invoke();
                    }
                    // Dismissed after the optional onDismiss, whether or not it was set.
                    dialog.dismiss();
                    return;
                }
            case 2:
                {
                    // Unlike the other cases, the AdvertisementView is not dismissed here; only
                    // the optional onImageClick runs, and a null callback makes the click do
                    // nothing.
                    Function0<Unit> callback = ((AdvertisementView) target).onImageClick;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
            default:
                {
                    Fragment fragment = (FamilyMemberLeaveFragment) target;
                    // A detached fragment returns null here, so the back press is skipped and the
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
