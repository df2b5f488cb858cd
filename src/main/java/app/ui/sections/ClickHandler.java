package app.ui.sections;

import android.view.View;

import app.ui.buttons.ActionButtonsView;
import br.com.ralratro.cartolafc.league.CustomViewLeagueInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0, a league info's badge: shows the badge's text when hidden and hides it when shown.
 * Kind 1, an ActionButtonsView's button: runs its onCloseClick, if set, then dismisses it.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ActionButtonsView buttons = (ActionButtonsView) target;
            Function0<Unit> action = buttons.onCloseClick;
            if (action != null) {
                action.invoke();
            }
            buttons.dismiss();
            return;
        }
        CustomViewLeagueInfo leagueInfo = (CustomViewLeagueInfo) target;
        View badgeText = leagueInfo.badgeText;
        badgeText.setVisibility(badgeText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
