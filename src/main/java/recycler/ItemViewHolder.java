package recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A ViewHolder whose view binds its own item.
 * if view holder is clicked, relays index to item click listener (only, if index is >= 0).
 */
public final class ItemViewHolder<T, V extends View & ItemViewHolder.ItemBinder<T>> extends RecyclerView.ViewHolder implements View.OnClickListener {
    public interface ItemBinder<T> {
        void bind(int index, @NonNull T item);
        void setClickListener(View.OnClickListener listener);
        void cleanUp();
    }

    public final ItemClickListener clickListener;
    public final V itemView;

    /**
     * clickListener may be null, and clicks then do nothing.
     */
    public ItemViewHolder(V itemView, ItemClickListener clickListener) {
        super(itemView);
        this.itemView = itemView;
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(View v) {
        if (clickListener != null) {
            // ignore clicks while the holder has no adapter position
            if (getAdapterPosition() < 0) {
                return;
            }
            // The position is read at click time rather than bind time, so it stays right after
            // inserts or removals.
            clickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position, View view);
    }
}
