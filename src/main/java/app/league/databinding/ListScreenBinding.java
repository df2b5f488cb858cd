/*
 * View binding for a list screen: a constraint layout root with a recycler, a loading bar and a
 * nested container binding named containerEmpty. The constructor keeps four of its five arguments,
 * and getRoot returns the root.
 */
package app.league.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingRoot;

public final class ListScreenBinding implements BindingRoot {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ContainerBinding containerEmpty;
   @NonNull
   public final ContentLoadingProgressBar containerLoading;
   @NonNull
   public final RecyclerView recycler;

   // The container view is accepted but not kept.
   public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ContainerBinding containerEmpty,
         @NonNull ContentLoadingProgressBar containerLoading, @NonNull RecyclerView recycler,
         @NonNull ConstraintLayout container) {
      this.rootView = rootView;
      this.containerEmpty = containerEmpty;
      this.containerLoading = containerLoading;
      this.recycler = recycler;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
