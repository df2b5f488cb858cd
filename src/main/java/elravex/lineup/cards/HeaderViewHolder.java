/*
 * Holds a header row whose item view is the single TextView from the binding; the adapter writes
 * the header name, size and padding into it.
 */
package elravex.lineup.cards;

import app.binding2.TextPairBinding;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final TextPairBinding binding;

    public HeaderViewHolder(@NotNull TextPairBinding binding) {
        super(binding.titleText);
        this.binding = binding;
    }
}
