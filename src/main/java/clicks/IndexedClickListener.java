package clicks;

import android.view.View;

import app.diff2.ItemActionListener;

import teamselection.TeamSelection;

/**
 * A tap on an athlete's card asks for the athlete's details. A null listener makes the tap do
 * nothing.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final ItemActionListener listener;
    public final TeamSelection item;

    public IndexedClickListener(int kind, ItemActionListener listener, TeamSelection item) {
        this.kind = kind;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (this.listener != null) {
            this.listener.onItemLongClick(this.item);
        }
    }
}
