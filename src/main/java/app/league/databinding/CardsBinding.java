/*
 * View binding for a layout whose root is a material card; rootView and cards are separate fields
 * of the same type, and getRoot returns rootView.
 */
package app.league.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import binding.BindingRoot;

public final class CardsBinding implements BindingRoot {
   @NonNull
   public final MaterialCardView rootView;
   @NonNull
   public final MaterialCardView cards;

   public CardsBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cards) {
      this.rootView = rootView;
      this.cards = cards;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
