package app.ui.sections;

import android.view.View;

import br.com.ralratro.cartolafc.league.CustomViewLeagueInfo;

/**
 * Click on a league info's badge (kind 0, the only kind its view hands out): shows the badge's
 * text when hidden and hides it when shown.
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
        CustomViewLeagueInfo leagueInfo = (CustomViewLeagueInfo) target;
        View badgeText = leagueInfo.badgeText;
        badgeText.setVisibility(badgeText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
