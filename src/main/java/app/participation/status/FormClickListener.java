package app.participation.status;

import android.view.View;

import com.selvoro.cartolafc.competition.market.view.CompetitionMarketView;
import com.selvoro.cartolafc.matches.matches.view.MatchesAdapter;
import com.selvoro.cartolafc.matches.matches.view.match.MatchViewModel;
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.CymeVioFormBaseFragment;
import app.profile.form.ProfileFormValidator;

import kotlin.jvm.functions.Function1;

/**
 * Type 0 opens leagues on a CompetitionMarketView. Type 1 invokes a Function1 with a
 * MatchViewModel. Any other type submits a ProfileFormValidator to a CymeVioFormBaseFragment.
 * Target and item must fit the selected branch, or the casts throw.
 */
public final class FormClickListener implements View.OnClickListener {
    // Selects which of the bundled click actions runs
    public final int type;
    public final Object target;
    public final Object item;

    public FormClickListener(int type, Object target, Object item) {
        this.type = type;
        this.target = target;
        this.item = item;
    }

    public final void onClick(View view) {
        int type = this.type;
        Object obj = this.item;
        Object targetObj = this.target;
        switch (type) {
            case 0:
                CompetitionMarketView competitionMarketView = (CompetitionMarketView) targetObj;
                LastCreatedViewModel lastCreatedViewModel = (LastCreatedViewModel) obj;
                // A null market view makes the click a no-op.
                if (competitionMarketView != null) {
                    competitionMarketView.showLeagues(lastCreatedViewModel);
                    return;
                }
                return;
            case 1:
                Function1 function1 = (Function1) targetObj;
                MatchViewModel matchViewModel = (MatchViewModel) obj;
                // A null function makes the click a no-op.
                if (function1 != null) {
                    function1.invoke(matchViewModel);
                    return;
                }
                return;
            default:
                CymeVioFormBaseFragment cymeVioFormBaseFragment = (CymeVioFormBaseFragment) targetObj;
                ProfileFormValidator profileFormValidator = (ProfileFormValidator) obj;
                // No null check: a null fragment target throws NullPointerException here.
                cymeVioFormBaseFragment.onFormSubmitted(profileFormValidator);
                return;
        }
    }
}
