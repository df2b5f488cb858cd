/*
 * RecyclerView holder built from an AthleteItemBinding; it passes the binding's rootView as the
 * item view and keeps the binding for access to the row's views.
 */
package app.substitutes;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.bindings.AthleteItemBinding;

import org.jetbrains.annotations.NotNull;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
   @NotNull
   public final AthleteItemBinding binding;

   public BindingViewHolder(@NotNull AthleteItemBinding binding) {
      super(binding.rootView);
      this.binding = binding;
   }
}
