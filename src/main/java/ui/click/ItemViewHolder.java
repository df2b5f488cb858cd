/*
 * RecyclerView.ViewHolder that only wraps the given view, adding no fields or binding.
 */
package ui.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View view) {
        super(view);
    }
}
