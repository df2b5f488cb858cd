package ui.click;

import android.view.View;

import com.selvoro.cartolafc.competition.actives.view.CompetitionActivesView;

/**
 * Asks for the eliminated knockout leagues. A null view makes the click do nothing.
 */
public final class ShowMoreClickListener implements View.OnClickListener {
    public final CompetitionActivesView view;
    public final int kind;

    public ShowMoreClickListener(CompetitionActivesView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onClick(View clicked) {
        if (this.view != null) {
            this.view.onClickShowMoreKnockoutLeagues();
        }
    }
}
