package playlist.view.item;

import app.databinding2.WhiteButtonBinding;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * A ViewHolder for displaying a playlist item.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final WhiteButtonBinding binding;

    /**
     * @param binding The view binding containing the view.
     */
    public ItemViewHolder(@NotNull WhiteButtonBinding binding) {
        // rootLayout becomes this holder's itemView; the binding is kept so child views need no
        // further lookups.
        super(binding.rootLayout);
        this.binding = binding;
    }
}
