/*
 * View binding for a layout rooted at a constraint layout, holding the root and a container view
 * of the same type; getRoot returns the root for BindingRoot callers.
 */
package app.league.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

public final class ContainerBinding implements BindingRoot {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ConstraintLayout container;

   public ContainerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container) {
      this.rootView = rootView;
      this.container = container;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
