/*
 * Recycler view holder whose item view is the root of an athlete item binding, which it keeps so
 * the adapter can reach the child views.
 */
package app.buy;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.bindings.AthleteItemBinding;

import org.jetbrains.annotations.NotNull;

public final class LeagueViewHolder extends RecyclerView.ViewHolder {
   public static final int VIEW_TYPE = 0;
   @NotNull
   public final AthleteItemBinding binding;

   public LeagueViewHolder(@NotNull AthleteItemBinding binding) {
      super(binding.rootView);
      this.binding = binding;
   }
}
