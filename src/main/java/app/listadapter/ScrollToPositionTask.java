/*
 * A Runnable that, when run, smoothly scrolls the adapter's attached RecyclerView to a fixed
 * position.
 */
package app.listadapter;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionTask implements Runnable {
    public final int position;
    public final ItemListAdapter owner;

    public ScrollToPositionTask(ItemListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        RecyclerView recyclerView = this.owner.recyclerView;
        // Does nothing if the list was detached in the meantime, because the adapter then clears
        // its reference.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(this.position);
        }
    }
}
