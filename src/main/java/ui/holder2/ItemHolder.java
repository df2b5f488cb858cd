package ui.holder2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the item view only; it adds no fields or binding.
 */
public final class ItemHolder extends RecyclerView.ViewHolder {

    /**
     * Constructor.
     *
     * @param view The view to use for the item
     */
    public ItemHolder(@NonNull View view) {
        super(view);
    }
}
