package ui.listener;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LabelBinding2;

import org.jetbrains.annotations.NotNull;

/**
 * The row that tells how many league invitations wait for an answer.
 */
public final class InvitationsViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final LabelBinding2 binding;

    public InvitationsViewHolder(@NotNull LabelBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
