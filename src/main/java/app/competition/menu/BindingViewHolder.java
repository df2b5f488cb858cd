/*
 * Recycler view holder that keeps a button-bar binding and uses the binding's root as its item
 * view, so row children are reached through the binding.
 */
package app.competition.menu;

import app.databinding.ButtonBarBinding;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
   @NotNull
    public final ButtonBarBinding binding;
   public BindingViewHolder(@NotNull ButtonBarBinding binding) {
      super(binding.root);
      this.binding = binding;
   }
}
