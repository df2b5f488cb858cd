/*
 * Click listener that passes the LordeTiaViewModel captured at construction to the
 * CompetitionActivesView's showLordeTia method; the clicked View itself is ignored.
 */
package app.lordetia.ui;

import android.view.View;

import com.selvoro.cartolafc.competition.actives.view.CompetitionActivesView;
import com.selvoro.cartolafc.competition.actives.view.lordetia.LordeTiaViewModel;

public final class LordeTiaClickListener implements View.OnClickListener {

    public final CompetitionActivesView view;
    public final LordeTiaViewModel viewModel;

    public LordeTiaClickListener(
        CompetitionActivesView view,
        LordeTiaViewModel viewModel
    ) {
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override public final void onClick(View v) {
        CompetitionActivesView view = this.view;
        // A null view, which the constructor accepts, turns every click into a no-op instead of a
        // crash.
        if (view != null) {
            view.showLordeTia(this.viewModel);
        }
    }
}
