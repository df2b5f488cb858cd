/*
 * Holds an OrangeButtonBinding for a RecyclerView row, using the binding's root as the item view
 * so callers can reach its views directly.
 */
package app.highlight;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OrangeButtonBinding;

import org.jetbrains.annotations.NotNull;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
   @NotNull
   public final OrangeButtonBinding binding;

   public BindingViewHolder(@NotNull OrangeButtonBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
