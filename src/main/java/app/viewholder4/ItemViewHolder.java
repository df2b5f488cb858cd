/*
 * Minimal RecyclerView holder that only stores the item view for the adapter.
 */
package app.viewholder4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
