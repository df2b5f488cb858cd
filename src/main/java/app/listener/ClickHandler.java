/*
 * A click listener whose behavior is chosen by an integer type. It casts its stored target and
 * argument to the classes that the chosen branch expects.
 */
package app.listener;

import android.view.View;

import app.touchpoint.TouchPointExpressItem;

import com.selvoro.cartolafc.competition.actives.view.CompetitionActivesView;
import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyaddmember.FamilyAddMemberFragment;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    public ClickHandler(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    // Type 0 forwards the click to the competitions view, any other type submits the family invite.
    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            case 0:
                // Only this branch tolerates a null target; the argument must be a
                // TouchPointExpressItem or null.
                if (target != null) {
                    ((CompetitionActivesView) target).showHeader((TouchPointExpressItem) argument);
                }
                return;
            default:
                ((FamilyAddMemberFragment) target).submitInvite((String) argument);
                return;
        }
    }
}
