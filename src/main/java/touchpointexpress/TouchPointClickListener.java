package touchpointexpress;

import android.view.View;

import app.touchpoint.TouchPointExpressItem;

import com.selvoro.cartolafc.competition.actives.view.CompetitionActivesView;

/**
 * Opens the touch point a card shows. A null view makes the click do nothing.
 */
public final class TouchPointClickListener implements View.OnClickListener {
    public final int kind;
    public final CompetitionActivesView view;
    public final TouchPointExpressItem item;

    public TouchPointClickListener(int kind, CompetitionActivesView view, TouchPointExpressItem item) {
        this.kind = kind;
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onClick(View clicked) {
        if (this.view != null) {
            this.view.onClickTouchPointExpress(this.item);
        }
    }
}
