package ui.listener;

import android.view.View;

import com.selvoro.cartolafc.competition.actives.view.CompetitionActivesView;

/**
 * kind 0 reads target as a CompetitionActivesView (the R8-merged branch for an accounts fragment
 * declared nowhere is dropped).
 */
public final class ClickActionListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CompetitionActivesView activesView = (CompetitionActivesView) this.target;
                if (activesView != null) {
                    activesView.onClickInviteAccept();
                }
                break;
        }
    }
}
